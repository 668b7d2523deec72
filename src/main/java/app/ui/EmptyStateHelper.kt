/*
 * Fills a StatusModel with preset empty, offline, error, search and link states. Each preset sets
 * an icon tinted with R.attr.a0z together with title and description text, either as resource ids
 * or as resolved strings. Presets that take a callback wrap it in AwS564S0100000_2 with a fixed
 * number: 1257 for retry listeners and 1256 for the link listener. Only some presets set
 * EmptyStateStyle.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2

object EmptyStateHelper {

    @JvmStatic
    fun setupNoWifiWithRetry(state: StatusModel, function: () -> Unit) {
        // The no-wifi preset is applied first, and the retry listener is then added on top of it.
        setupNoWifi(state)
        state.retryListener = AwS564S0100000_2(function, 1257)
    }

    @JvmStatic
    fun setupNoWifi(state: StatusModel) {
        val builder = IconDrawableBuilder()
            .apply {
                iconRes = R.raw.icon_large_wifi_slash
                tintAttr = R.attr.a0z
            }
        state.iconVisibility = View.VISIBLE
        state.icon = builder
        state.titleRes = R.string.lft
        state.descriptionRes = R.string.es5
        state.style = EmptyStateStyle
    }

    @JvmStatic
    fun setupCustomState(
        state: StatusModel,
        title: String?,
        description: String?,
        colorRes: Int,
        functionRes: Int,
        iconRes: Int,
        function: () -> Unit
    ) {
        // Unlike the other presets, this one takes literal title and description strings rather
        // than resource ids, and it leaves the style unchanged.
        state.iconVisibility = View.VISIBLE
        state.icon = IconDrawableBuilder().apply {
            this.iconRes = iconRes
            this.tintAttr = R.attr.a0z
        }
        state.linkColorRes = colorRes
        state.linkTextRes = functionRes
        state.title = title
        state.description = description
        state.linkListener = AwS564S0100000_2(function, 1256)
    }

    @JvmStatic
    fun setupSearchEmptyState(state: StatusModel) {
        // Sets no listener and no style, so whatever the model already holds for those is kept.
        state.iconVisibility = View.VISIBLE
        state.icon = IconDrawableBuilder().apply {
            this.iconRes = R.raw.icon_large_magnify_glass
            this.tintAttr = R.attr.a0z
        }
        state.titleRes = R.string.jww
        state.descriptionRes = R.string.jwv
    }

    @JvmStatic
    fun setupErrorStateWithRetry(state: StatusModel, function: () -> Unit) {
        state.titleRes = R.string.hj1
        state.descriptionRes = R.string.hj0
        state.iconVisibility = View.VISIBLE
        state.icon = IconDrawableBuilder().apply {
            this.iconRes = R.raw.icon_large_error_robot
            this.tintAttr = R.attr.a0z
        }
        state.retryListener = AwS564S0100000_2(function, 1257)
        state.style = EmptyStateStyle
    }

    @JvmStatic
    fun setupClickableLinkState(
        state: StatusModel,
        context: Context,
        function: () -> Unit
    ) {
        val text = context.getString(R.string.kkh)

        // The link span covers the whole string (0 to text.length). Any failure in setSpan is
        // swallowed, leaving the text unlinked.
        val spannableText = SpannableText(text).apply {
            applyStyle(51)
            val span = LinkSpan3(function, 4)
            try {
                setSpan(span, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // crash guard
            }
        }

        // Only the description and style change; the icon and title are left as they were.
        state.description = spannableText
        state.style = EmptyStateStyle
    }
}
