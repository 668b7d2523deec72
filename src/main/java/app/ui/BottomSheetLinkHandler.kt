/*
 * Handles a URI by building an action sheet from its query parameters and showing it over the
 * tracked current activity. The "title" parameter sets the sheet title. The "options" parameter is
 * parsed with Gson as a JSON array of BottomSheetOption. Each option becomes a SortableItem with
 * label, style and a click handler bound to this handler, the option and the activity. The sheet
 * is shown only when the activity resolves to a host activity with a fragment manager.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.compliance.common.hydrogen.handlers.BottomSheetOption
import kotlin.jvm.internal.AwS223S0300000_12

class BottomSheetLinkHandler : BaseUriHandler() {

    override fun handle(uri: Uri) {
        // With no tracked activity the URI is dropped and nothing is built.
        val currentActivity: Activity = ActivityTracker.currentActivity ?: return
        val builder = ActionSheetBuilder()
        val title: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "title")
        if (title != null) {
            builder.sheet.title = title
        }
        val optionsJson: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "options")
        if (optionsJson != null) {
            var parsed: Array<BottomSheetOption>? = null
            // A malformed options string ends handling, so no sheet appears at all, not even one
            // with just the title.
            parsed = try {
                Gson().fromJson(optionsJson, Array<BottomSheetOption>::class.java)
            } catch (e: Exception) {
                return
            }
            // Gson yields null for an empty options value, which also stops handling.
            if (parsed == null) return
            val items: MutableList<ActionItem> = mutableListOf()
            for (i in parsed.indices) {
                val option = parsed[i]
                val item = SortableItem()
                item.label = option.optionContent
                item.style = option.optionStyle.value
                item.setClickHandler(
                    AwS223S0300000_12(this, option, currentActivity, 55)
                )
                items.add(item)
            }
            builder.addSecondarySection(items)
        }
        // If the activity does not resolve to a HostActivity, the built sheet is never shown.
        val hostActivity: HostActivity? = ActivityResolver.resolveHostActivity(currentActivity)
        val fm: FragmentManager? = hostActivity?.supportFragmentManager
        if (fm != null) {
            // The tag is the activity's short component name plus a suffix, e.g.
            // "app/.MainActivity" gives "app/.MainActivity_hydrogen_bottom_sheet".
            val tag = StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                    .append(currentActivity.componentName.flattenToShortString())
                    .append("_hydrogen_bottom_sheet")
            )
            builder.build().show(fm, tag)
        }
    }
}
