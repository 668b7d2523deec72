/*
 * An InputFilter that caps how much text the edit view accepts, measuring existing text with
 * newlines removed and trimming insertions that would exceed the limit. Each call to filter first
 * handles newlines in long-text mode and pasted URLs, then computes the remaining room from
 * maxLength or the configured custom limit. It then accepts, rejects or trims the input. Whenever
 * it rejects or trims input, it sets truncated, updates flags on editView and calls showToast,
 * which throttles repeats of the same message and refreshes the sticker view of the listener's
 * owner.
 */
package app.ui

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import com.ss.android.ugc.aweme.lexical.platform.span.AdSpan
import com.ss.android.ugc.aweme.lexical.platform.span.MentionSpan
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder

class CharLimitInputFilter(
    private val maxLength: Int,
    private val editView: MentionTextView2,
    private val isCustomLimit: Boolean
) : InputFilter {
    var truncated = false
    var listener: ChainListenerHolder? = null
    /**
     * Read once at construction, so later config changes do not reach this instance; it replaces
     * maxLength only when isCustomLimit is true.
     */
    private val customLimit: Int = (CustomLimitConfig.mentionLimit.getValue() as Number).toInt()
    private val toastState = ToastState(editView)

    /**
     * Custom-limit mode shows no toast at all. A different message shows at once, the same message
     * only after nextShowTime has passed, and an empty message never shows.
     */
    fun showToast(message: String) {
        if (isCustomLimit) {
            return
        }
        val shouldShow = toastState.lastMessage != message || System.currentTimeMillis() >= toastState.nextShowTime
        if (!shouldShow || message.isEmpty()) {
            return
        }
        ToastHelper7.show(
            toastState.editText,
            0,
            CreativeToastBuilder().also { it.message(message) },
        )
        toastState.lastMessage = message
        // Opens the throttle window, so the identical message is dropped until now plus the
        // configured duration.
        toastState.nextShowTime = System.currentTimeMillis() + PopupConfig3().settings.durationMillis
        listener?.let { holder ->
            DescStickerHelper.refresh(holder.owner.descStickerView)
        }
    }

    /**
     * Returns null to accept source unchanged, "" to drop it, or a subsequence to keep only part
     * of it.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val oldString = dest
        // In long-text mode a typed lone newline is dropped rather than inserted.
        if (editView.isLongText && source.toString() == "\n") {
            return ""
        }
        if (editView.checkPaste) {
            editView.addByPaste = false
            val input = source?.subSequence(start, end)?.toString()

            // A pasted URL is not inserted; the URL and its target range are stored on editView,
            // and the replaced part of dest is returned so the visible text stays the same.
            val url = input?.let { StartupGuardHolder.isUrl(it) }
            if (url == true) {
                editView.pasteUrl = source?.subSequence(start, end)?.toString()
                editView.pasteStart = dstart
                editView.pasteEnd = dend
                if (oldString == null) return ""
                if (oldString.length >= dend && dend > dstart) {
                    return dest?.subSequence(dstart, dend)?.toString()
                }
                return ""
            }
        }
        if (source.isNullOrEmpty()) {
            // An empty replacement is a deletion; in long-text mode returning the original range
            // cancels it, and dest must not be null here.
            if (start == end && editView.isLongText) {

                return oldString!!.subSequence(dstart, dend)
            }
        }
        // A lone newline is accepted without any length check.
        if (source.toString() == "\n") {
            editView.addVideoChain = false
            return null
        }
        var adLength = 0
        val array: Array<AdSpan> = dest!!.getSpans(0, dest.length, AdSpan::class.java)
        // With an ad tag set but no AdSpan in dest, input is accepted without any check; otherwise
        // only noAdTagText counts toward the limit.
        if (!TextUtils.isEmpty(editView.adTag)) {
            val adTagLength = array.size
            if (adTagLength == 0) {
                editView.addVideoChain = false
                return null
            } else {
                adLength = editView.noAdTagText.replace("\n", "").length
            }
        } else {
            adLength = dest!!.toString().replace("\n", "").length
        }
        // Room left plus the length of the range being replaced, e.g. maxLength 100, adLength 98,
        // replacing 3 chars gives 100 - 98 + 3 = 5.
        var residualChars = (maxLength - adLength) + dend - dstart
        if(isCustomLimit) {
            residualChars = (customLimit - adLength) + dend - dstart
        }

        // 长文本模式下剩余可输入字数至少为 5000
        if (editView.isLongText && residualChars < 5000) {
            residualChars = 5000
        }
        val sourceChars = end - start

        // Fits entirely: record success on the flags that are armed and accept as is.
        if (residualChars >= sourceChars) {
            if (editView.addChainOnLimit)
                editView.addChainSuccess = true
            if (editView.repasteUrlCheck) editView.repasteUrlSuccess = true
            editView.addVideoChain = false
            return null
        } else {
            // No room at all: toast and mark truncated only when real input was dropped, then
            // reject.
            if (residualChars <= 0) {
                if (!TextUtils.isEmpty(source)) {
                    showToast(MoreThanLimitTips.getTip(maxLength))
                    truncated = true
                }
                if (editView.repasteUrlCheck) editView.repasteUrlSuccess = false
                editView.addVideoChain = false

                return ""
            }
            if (editView.addChainOnLimit) {
                editView.addVideoChain = false
                // source must be an Editable here or the cast throws; only the first MentionSpan,
                // TruncateArrowSpan and StyleSpan are removed.
                val emptyMap = source as Editable
                val emptySpans = emptyMap.getSpans(0, emptyMap.length, MentionSpan::class.java)
                if (emptySpans != null && emptySpans.isNotEmpty()) {
                    emptyMap.removeSpan(emptySpans[0])
                }

                val placeholderSpans = emptyMap.getSpans(0, emptyMap.length, TruncateArrowSpan::class.java)
                if (placeholderSpans != null && placeholderSpans.isNotEmpty()) {
                    emptyMap.removeSpan(placeholderSpans[0])
                }

                val boldSpans = emptyMap.getSpans(0, emptyMap.length, StyleSpan::class.java)
                if (boldSpans != null && boldSpans.isNotEmpty()) {
                    emptyMap.removeSpan(boldSpans[0])
                }
            }
            if (editView.repasteUrlCheck)
                editView.repasteUrlSuccess = false
            // With start 0 and residualChars 5, the kept part is source[0, 5).
            val truncatedEndIndex = start + residualChars
            val tooLongText = MoreThanLimitTips.getTip(maxLength)
            truncated = true
            val lastChar = source!![truncatedEndIndex - 1]
            val lastCharType = Character.getType(lastChar)
            // A high surrogate or OTHER_SYMBOL as the last kept char is dropped so an emoji is not
            // cut in half; if it is the only kept char, nothing is inserted.
            if (Character.isHighSurrogate(lastChar) || lastCharType == Character.OTHER_SYMBOL.toInt()) {
                if (truncatedEndIndex - 1 == start) {
                    showToast(tooLongText)
                    return ""
                } else {
                    val adjustedEndIndex = start + residualChars - 1
                    showToast(tooLongText)
                    var result = source.subSequence(start, adjustedEndIndex).toString()
                    result = result.toString()
                    // Extends the cut over the following chars while newlines in the kept part
                    // remain uncounted, decrementing only on non-newline chars, e.g. kept "ab\ncd"
                    // (one newline) and remaining "\n\nxy" extend by 3 to include "\n\nx".
                    var newLinesInKept = result.length - result.replace("\n", "").length
                    var linesToAppend = 0
                    val remaining = source.subSequence(adjustedEndIndex, source.length).toString()
                    var i = 0
                    while (i < remaining.length && newLinesInKept > 0) {
                        if (remaining[i] != '\n') {
                            newLinesInKept--
                        }
                        linesToAppend++
                        i++
                    }
                    return source.subSequence(start, adjustedEndIndex + linesToAppend)
                }
            } else {
                showToast(tooLongText)
                var result = source.subSequence(start, truncatedEndIndex).toString()
                result = result.toString()
                // Same newline extension as the emoji branch, starting from truncatedEndIndex.
                var newLinesInKept = result.length - result.replace("\n", "").length
                var linesToAppend = 0
                val remaining = source.subSequence(truncatedEndIndex, source.length).toString()
                var i = 0
                while (i < remaining.length && newLinesInKept > 0) {
                    if (remaining[i] != '\n') {
                        newLinesInKept--
                    }
                    linesToAppend++
                    i++
                }
                return source.subSequence(start, truncatedEndIndex + linesToAppend)
            }
        }
    }
}
