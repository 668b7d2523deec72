/*
 * A clickable span for policy links in the authorize fragment. A click opens the URL held in
 * valueBox through AuthPatternResolver and logs an auth_page_button_click event. The event names
 * the policy that was tapped by matching the span's label against localized strings. The span
 * draws in a theme color without underline.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.authorize.I18nAuthorizeFragment
import com.ss.android.ugc.tiktok.lite.R

class PolicyLinkSpan(
    private val fragment: I18nAuthorizeFragment,
    private val valueBox: ValueBox<String>,
    private val label: String,
) : ClickableSpan() {
    override fun onClick(widgetView: View) {
        try {
            // Nothing happens if the fragment is removed or detached, has no activity, or the URL
            // is empty.
            if (!fragment.isAdded || fragment.isDetached) {
                return
            }
            val activity = fragment.activity ?: return
            // The URL is read at click time rather than at construction, so later changes to
            // valueBox.element take effect.
            val url = valueBox.element
            if (!StringParser.isNotEmpty(url)) {
                return
            }
            AuthPatternResolver.resolve(
                activity,
                url,
            )
            val params = hashMapOf<String, Any>()
            params.putAll(fragment.buildEventParams().params)
            params["pattern"] = fragment.patternHolder.value
            // The label is compared with three localized strings to pick an event key; for
            // example, a label equal to the dhc string sets terms_of_service to 1, and an
            // unmatched label adds no key.
            val key = when {
                label == fragment.getString(
                    R.string.dhc,
                ) -> "terms_of_service"

                label == fragment.getString(
                    R.string.dh_,
                ) -> "privacy_policy"

                label == fragment.getString(
                    R.string.ai2,
                ) -> "tiktok_privacy_policy"

                else -> ""
            }
            if (key.isNotEmpty()) {
                params[key] = 1
            }
            params["toggled_scope"] = ListUtils17.joinToString(
                fragment.toggledScopes,
                ",",
            )
            params["untoggled_scope"] = ListUtils17.joinToString(
                fragment.untoggledScopes,
                ",",
            )
            EventLogger2.logEvent(
                "auth_page_button_click",
                params,
                null,
            )
        } catch (exception: Exception) {
            // Any exception while opening the link or logging ends in a generic toast.
            val toast = ToastBuilder2(fragment.activity)
            toast.setMessage(
                "Unknown error",
            )
            toast.show()
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        val context = fragment.context
        textPaint.color = if (context != null) {
            ThemeUtils.getColor(
                R.attr.a0r,
                context,
            )
        } else {
            0
        }
        textPaint.isUnderlineText = false
    }
}
