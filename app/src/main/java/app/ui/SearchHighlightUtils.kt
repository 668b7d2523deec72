/*
 * Turns a search title marked with <em>…</em> pairs into styled text. The tags are removed, and
 * the text each pair wrapped is colored with the theme color resolved from R.attr.zd. isMusic
 * classifies a result type string.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.ui.ThemeAttrResolver2.getColorByAttr
import com.ss.android.ugc.tiktok.lite.R

object SearchHighlightUtils {

    const val HIGHLIGHT_NONE = 0

    /**
     * 给title设置不同的颜色
     */
    @JvmStatic
    fun highlightKeyword(context: Context, content: String): CharSequence {
        val newS = content.replace("<em>", "").replace("</em>", "")
        val svb = SpannableStringBuilder(newS)
        val regexHighlight = "<em>(.*?)</em>".toRegex()

        var offset = 0
        val spannableColor: Int? = getColorByAttr(R.attr.zd, context)

        regexHighlight.findAll(content).forEach { item ->
            val hBegin = item.range.first - offset
            // Each earlier match removed 9 tag characters, which offset tracks. For example, in
            // "a<em>bc</em>d" the match spans 1..11, so hBegin is 1 and hEnd is 11-9+1=3, which is
            // "bc" in "abcd".
            val hEnd = item.range.last - offset - "<em></em>".length + 1
            // Empty matches and an unresolved color leave the text uncolored, but offset still
            // advances.
            if (hBegin >= 0 && hBegin < hEnd && hEnd <= svb.length && spannableColor != null) {
                val cs = ForegroundColorSpan(spannableColor)
                try {
                    svb.setSpan(
                        cs,
                        hBegin,
                        hEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            }
            offset += "<em></em>".length
        }

        return svb
    }

    @JvmStatic
    fun isMusic(type: String): Boolean {
        // True for every type other than these two.
        return type != "correct_word" && type != "tab_search"
    }
}
