/*
 * This follows the same flow as loadSpanDrawable, but for a TagImageSpan. A null drawable or a
 * text that isn't a SpannedString leaves the view untouched.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import kotlinx.coroutines.withContext

private suspend fun loadSpanDrawableAlt(span: TagImageSpan, drawableProvider: () -> Drawable?) {
    val result = withContext(AppDispatchers.background) { drawableProvider() } ?: return
    result.setBounds(0, 0, span.textView.lineHeight, span.textView.lineHeight)
    val updatedSpan = DrawableSpan3(result)

    val text = span.textView.text
    if (text is SpannedString) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        if (start == -1 || end == -1) {
            return
        }

        // A SpannedString can't be edited, so the span swap happens on a builder copy. The view
        // only shows the change once the copy is assigned back.
        val spannable = SpannableStringBuilder(text)
        spannable.removeSpan(span)
        try {
            spannable.setSpan(updatedSpan, start, end, flags)
        } catch (ignored: Throwable) {
        }

        span.textView.text = spannable
    }
}
