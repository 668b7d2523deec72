/*
 * Builds the title's hint from the given text followed by the widget's hint icon, then sets it on
 * the main thread.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigHintCoroutine(
    private val sequence: CharSequence,
    private val widget: PreviewTitleWidget
){
    suspend operator fun invoke() {
        TraceLogger.begin("PreviewTitleWidget@a4f.configHint$1$1")
        val spannable = SpannableString("$sequence ")
        // For example, "Go" becomes "Go " with the span over index 2 to 3; if setSpan throws,
        // runCatching drops the error and the hint shows without the icon.
        val patternHint: ImageSpan = widget.hintSpan
        // The icon span covers the trailing space
        runCatching { spannable.setSpan(patternHint, sequence.length, sequence.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }.getOrNull()
        // Only the view update moves to Main; the spannable is built on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            widget.title.hint = spannable
        }
        TraceLogger.end("PreviewTitleWidget@a4f.configHint$1$1")
    }
}
