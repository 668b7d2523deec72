/*
 * Loads a drawable on AppDispatchers.background, then returns to the caller's context. There it
 * puts a DrawableSpan3 of the drawable in place of the given span, with the same range and flags,
 * sized to a square of the view's line height.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import kotlinx.coroutines.withContext

private suspend fun loadSpanDrawable(span: TagImageSpanLegacy, drawableProvider: () -> Drawable?) {
    val result = withContext(AppDispatchers.background) { drawableProvider() } ?: return
    result.setBounds(0, 0, span.textView.lineHeight, span.textView.lineHeight)
    val updatedSpan = DrawableSpan3(result)

    val text = span.textView.text
    if (text is SpannedString) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        // A value of -1 means the span is no longer in this text. The view's text can change while
        // the load is suspended.
        if (start == -1 || end == -1) {
            return
        }

        val spannable = SpannableStringBuilder(text)
        spannable.removeSpan(span)
        try {
            spannable.setSpan(updatedSpan, start, end, flags)
        } catch (ignored: Throwable) {
        }

        span.textView.text = spannable
    }
}
