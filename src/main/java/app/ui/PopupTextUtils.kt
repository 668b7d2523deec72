/*
 * Helpers for popup text: a theme check, color lookup through chains of attribute references, and
 * body text with clickable link spans. buildLinkText formats the text with one marked link name
 * per link, colors the whole body, then for each link finds its marked name, stacks click, color
 * and bold spans on it, and deletes the marker. Colors come from resolveColor, which uses
 * resolveThemeInteger, which in turn uses the recursive resolveAttrValue.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue

import com.bytedance.mt.protector.impl.PatternProtector
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBodyLinkList
import com.ss.android.ugc.tiktok.lite.R

object PopupTextUtils {
    fun isDarkTheme(context: Context): Boolean {
        val tv = android.util.TypedValue()
        val resolved = context.theme.resolveAttribute(R.attr.fup, tv, true)
        // An attribute that doesn't resolve is compared as null and yields false; otherwise the
        // theme counts as dark only on an exact string match.
        return TextUtils.equals(if (!resolved) null else tv.string, "TikTok Theme Dark")
    }

    /**
     * When a resolved value is itself an attribute reference, value.data holds the next attribute
     * id and resolution repeats with the same TypedValue; null is returned as soon as any step
     * fails to resolve.
     */
    fun <T> resolveAttrValue(
        theme: Resources.Theme,
        attrRes: Int,
        value: TypedValue,
        resolver: (TypedValue) -> T
    ): T? {
        val resolved = theme.resolveAttribute(attrRes, value, true)
        if (!resolved) return null
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveAttrValue(theme, value.data, value, resolver)
        }
        return resolver(value)
    }

    fun resolveThemeInteger(attrRes: Int, context: Context): Int? {
        // Attribute id 0 is rejected up front; otherwise the raw data field is returned, which for
        // a color attribute is the ARGB int.
        if (attrRes == 0) return null
        val tv = android.util.TypedValue()
        return resolveAttrValue(context.theme, attrRes, tv) { it.data }
    }

    fun resolveColor(attrRes: Int, context: Context): Int {
        // 先用当前主题解析
        resolveThemeInteger(attrRes, context)?.let { return it }

        // 回退：用 R.style.wz 主题包装后再解析
        resolveThemeInteger(attrRes, ThemeOverlayContext(context, R.style.wz))?.let { return it }

        // 最后兜底
        return -1
    }

    fun buildLinkText(
        context: Context,
        text: String?,
        links: List<UniversalPopupBodyLinkList>?,
        onLinkClick: (String) -> Unit
    ): SpannableStringBuilder {
        val safeText = text ?: ""
        return try {
            // Each link contributes one format argument, the marker followed by its name, passed
            // to formatString in list order.
            val args = links?.map { "&#&#" + it.name }?.toTypedArray() ?: emptyArray()
            val formatted = ViewUtils5.formatString(safeText, *args)
            SpannableStringBuilder(formatted).let { ssb ->
                val colorBody = ForegroundColorSpan(resolveColor(R.attr.tp, context))
                try { ssb.setSpan(colorBody, 0, ssb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) } catch (ignored: Throwable) {}

                val linkCount = links?.size ?: 0
                for (index in 0 until linkCount) {
                    val link = links?.get(index)
                    val name = link?.name
                    val markedText = "&#&#$name"
                    // The search starts at 0 each time; because earlier links have already had
                    // their markers deleted, the first hit belongs to the current link.
                    val startIndex = ssb.indexOf(markedText, 0, false)
                    val endIndex = startIndex + markedText.length
                    // If a marked name is missing, styling stops entirely and the input text is
                    // returned with no spans at all.
                    if (startIndex == -1 || endIndex == -1) return SpannableStringBuilder(text)

                    val linkSpan = LinkClickSpan(link, onLinkClick, 4)
                    try { ssb.setSpan(linkSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE) } catch (ignored: Throwable) {}
                    val linkColor = ForegroundColorSpan(resolveColor(R.attr.tj, context))
                    try { ssb.setSpan(linkColor, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE) } catch (ignored: Throwable) {}
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    try { ssb.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE) } catch (ignored: Throwable) {}

                    // Spans cover the marker and the name. Deleting this link's four-char
                    // marker shrinks them to the name alone: "Read &#&#Terms" with spans 5..14
                    // becomes "Read Terms" with spans 5..10.
                    val pattern = PatternProtector.compile("&#&#")
                    val matcher = pattern.matcher(ssb)
                    // Searching from startIndex, where this link's marker was just found, removes
                    // that marker and no other.
                    if (matcher.find(startIndex)) {
                        ssb.delete(matcher.start(), matcher.end())
                    }
                }
                ssb
            }
        } catch (e: Exception) {
            // Any exception outside the guarded setSpan calls yields an empty builder instead of
            // propagating.
            SpannableStringBuilder("")
        }
    }
}
