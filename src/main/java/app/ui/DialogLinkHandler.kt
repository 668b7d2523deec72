/*
 * Handles a URI by building a text dialog from its "title", "description" and "options" query
 * parameters and showing it over the tracked activity. Options are parsed with Gson into a
 * DialogOption array. That array is handed to DialogHelper.configure along with a callback holding
 * the options, the URI, this handler and the activity. openOption is the action for one chosen
 * option: it opens the option's URL through the router and posts an OptionClickEvent naming the
 * activity and the option id.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.Gson
import com.ss.android.ugc.aweme.compliance.common.hydrogen.handlers.DialogOption
import kotlin.jvm.internal.AwS102S0400000_12

class DialogLinkHandler : BaseUriHandler() {

    companion object {
        @JvmStatic
        fun openOption(option: DialogOption, currentActivity: Activity) {
            val url = option.optionUrl
            if (url != null) {
                SmartRouter.buildRoute(currentActivity, url).open()
            }
            val optionId = option.optionId
            if (optionId != null) {
                val name = currentActivity.componentName.flattenToShortString()
                EventBus.post(OptionClickEvent(name, optionId))
            }
        }
    }

    override fun handle(uri: Uri) {
        // Without a tracked activity no dialog is built.
        val currentActivity: Activity = ActivityTracker.currentActivity ?: return
        val builder = TextSheetBuilder(currentActivity)
        val title: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "title")
        if (title != null) {
            builder.setTitle2(title)
        }
        val description: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "description")
        if (description != null) {
            builder.setMessage(description)
        }
        val optionsJson: String? = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "options")
        if (optionsJson != null) {
            var options: Array<DialogOption>? = null
            // A missing options parameter still shows a dialog with only title and message.
            // Unparseable or empty options return before anything is shown.
            options = try {
                Gson().fromJson(optionsJson, Array<DialogOption>::class.java)
            } catch (e: Exception) {
                return
            }
            if (options == null) return
            DialogHelper.configure(
                builder,
                AwS102S0400000_12(
                    options,
                    uri,
                    this,
                    currentActivity,
                    19
                )
            )
        }
        // Reached whether or not options were given, so every URI with a tracked activity and
        // valid or absent options shows a dialog.
        CoinTaskDialog(builder).show()
    }
}
