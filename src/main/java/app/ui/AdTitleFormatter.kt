/*
 * Chooses the title shown for an ad web page: a tinted logo followed by the ad label when the
 * privacy policy config is enabled, otherwise the page or ad title as plain text.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R

object AdTitleFormatter {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun buildTitle(context: Context, webModel: AdWebModel?): CharSequence? {
        // A null flag counts as disabled.
        val useAdLabel = AdPrivacyPolicyConfigHolder.getPrivacyPolicyConfig().privacyPolicyEnable == true
        return if (useAdLabel) {
            val ad = context.getString(R.string.dbv)
            // The leading space is a placeholder that the image span below covers at range 0..1,
            // with the icon sized to a 12dp square.
            val combined = SpannableStringBuilder().append(" ")
            val iconDrawable = TuxIconDrawable(
                context, R.raw.icon_tiktok_logo
            )
            iconDrawable.setBounds(
                0, 0, DimensionUtils2.toPixels(DpConverter2.dpToPx(12)), DimensionUtils2.toPixels(DpConverter2.dpToPx(12))
            )
            ThemeAttrResolver2.resolveAttr(R.attr.a0r, context)?.let(iconDrawable::setTintColor)
            val align = AlignedDrawableSpan(
                iconDrawable, 2)
            // Span setting is wrapped in runCatching, so a failure leaves the text without that
            // styling instead of throwing.
            kotlin.runCatching {
                combined.setSpan(align, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val textSpan = SpannableString(ad)
            val less = ThemeAttrResolver2.resolveAttr(R.attr.a0r, context)?.let { ForegroundColorSpan(it) }
            kotlin.runCatching {
                textSpan.setSpan(less, 0, textSpan.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            combined.append(" ").append(textSpan)
            combined
        } else {
            // The page title wins when StringParser reports it non-empty; otherwise the raw ad
            // title is used, or an empty string when both are missing or the model is null.
            val title = webModel?.title?.takeIf {
                StringParser.isNotEmpty(it)
            } ?: webModel?.awemeRawAd?.title.orEmpty()
            title
        }
    }
}
