/*
 * Shows a title preceded by promotion logo images. bindLogos turns the logos into an HTML string
 * of img tags and parses it with Html.fromHtml through LogoImageGetter. replaceImageSpans then
 * swaps each resulting ImageSpan for a CenterDrawableSpan and sets the text. A key built from the
 * logo URLs is kept in previousLogoKey, so binding the same logos again skips the parse.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo

class PromotionLogoView(context: Context, attributeSet: AttributeSet) : TuxTextView(context, attributeSet, 0) {
    var previousLogoKey: String
    var loadedLogoCount: Int
    var logoKey: String
    var logoCount: Int = 0
    var spannedText: Spanned = SpannableStringBuilder()

    init {
        this.previousLogoKey = ""
        this.loadedLogoCount = 0
        this.logoKey = ""
    }

    fun bindLogos(title: CharSequence, promotionLogos: List<PromotionLogo>?) {
        // A null or empty list shows the plain title and clears the previous key so the next list
        // rebuilds; the logo key and the current spans stay as they were.
        if (promotionLogos == null || !promotionLogos.isNotEmpty()) {
            previousLogoKey = ""
            setText(title)
            return
        }
        logoKey = ""
        loadedLogoCount = 0
        val builder = StringBuilder()
        val isDarkMode = ThemeUtils.isDarkMode(context)
        // Only the first URL of the theme's image is used. A logo without that image or URL list
        // is skipped, and a null first URL adds no tag.
        for (logo in promotionLogos) {
            var img: String? = if (isDarkMode) {
                val urls = logo.darkModeImage?.urls ?: continue
                ListProtector.get(urls, 0)
            } else {
                val urls = logo.image?.urls ?: continue
                ListProtector.get(urls, 0)
            }
            if (img != null) {
                builder.append(ViewUtils5.format("<img src='%s'>", *arrayOf<Any?>(img))).append(' ')
                val end = "?"
                val end2 = img.indexOf(end)
                val markEnd = if (end2 == -1) img.length - 1 else end2
                val end3 = "/tos-"
                val indexOf2 = img.indexOf(end3)
                val markEnd2 = if (indexOf2 == -1) 0 else indexOf2
                logoKey = logoKey + img.subSequence(markEnd2, markEnd)
            }
        }
        // logoCount counts every logo in the list, including the skipped ones.
        logoCount = promotionLogos.size
        // An empty key always reparses. A non-empty key equal to the last one leaves the current
        // text untouched.
        if (!logoKey.isNotEmpty() || previousLogoKey != logoKey) {
            previousLogoKey = logoKey
            val builder2 = builder.append(" ").append(title).toString()
            spannedText = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                builder2, 0, LogoImageGetter(
                    this,
                    context,
                    this
                ), null
            ) else Html.fromHtml(builder2, LogoImageGetter(this, context, this), null)
            // Spans are replaced here only if the loaded count already matches. Otherwise this
            // call does not set the text.
            if (loadedLogoCount == logoCount) {
                replaceImageSpans()
            }
        }
    }

    fun replaceImageSpans() {
        spannedText.let {
            if (it is SpannableStringBuilder) {
                for (imageSpan in it.getSpans(0, it.length, ImageSpan::class.java)) {
                    spannedText.let { it2 ->
                        val start = it2.getSpanStart(imageSpan)
                        val end = it2.getSpanEnd(imageSpan)
                        val centerDrawableSpan = CenterDrawableSpan(imageSpan.drawable)
                        val spanBuilder = it2 as SpannableStringBuilder
                        // If setting the centered span fails, the ImageSpan is still removed
                        // below, so that image is dropped.
                        try {
                            spanBuilder.setSpan(
                                centerDrawableSpan,
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        } catch (th: Throwable) {
                            // a failure to set the centered span is ignored
                        }

                        (spannedText as SpannableStringBuilder).removeSpan(imageSpan)
                    }
                }
            }
        }
        // The text is set even when spannedText is not a SpannableStringBuilder, in which case no
        // spans are changed.
        setText(spannedText)
    }
}
