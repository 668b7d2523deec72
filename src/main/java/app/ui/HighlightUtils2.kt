/*
 * Finds a keyword in text and passes highlight bounds and spans to the notice service.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.INoticeService

object HighlightUtils2 {

    @JvmStatic
    fun CharSequence.findHighlightTextRange(content: CharSequence): Pair<Int, Int> {
        // Matching is case-insensitive on the trimmed text, so indices refer to the trimmed copy;
        // "  Hi Bob" with "bob" gives 3 to 6, and no match gives -1 to -1.
        val start = trim().indexOf(content.toString(), ignoreCase = true)
        val end = start + content.length
        return if (start == -1 || end > length) {
            "highlight range error, content length $length, keyword length ${content.length}, content $this, keyword $content"
            -1 to -1
        } else {
            start to end
        }
    }

    @JvmStatic
    fun buildNoticeText(
        textView: TuxTextView,
        highlightText: CharSequence,
        highlightStart: Int,
        highlightEnd: Int,
        spans: List<*>?,
        whichKeyword: Int?
    ): CharSequence? {
        // Returns null when no INoticeService is available.
        return pluggableSpi(INoticeService::class.java)?.applyNoticeSpans(
            textView,
            highlightText,
            highlightStart,
            1,
            highlightEnd,
            0,
            spans,
            whichKeyword
        )
    }
}
