/*
 * Wraps a delivered bitmap in a 24 dp square drawable, spans it over the placeholder at start in
 * the shared builder, then calls onInserted.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder

import X._0E6t

class AvatarSpanInserter(
    private val resources: Resources,
    private val text: SpannableStringBuilder,
    private val start: Int,
    private val onInserted: () -> Unit
) : (Bitmap) -> Unit {
    private val avatarPlaceholder = "{avatar}"

    override fun invoke(bitmap: Bitmap) {
        val sizePx = DisplayUtils3.dpToPx(24f).toInt()
        val drawable = _0E6t(resources, bitmap).apply {
            LIZIZ()
            setBounds(0, 0, sizePx, sizePx)
        }
        val span = DrawableSpan3(drawable)
        // The span covers exactly the eight-character placeholder, so start 5 gives end 13; if
        // setSpan fails, the failure is ignored and onInserted still runs.
        val end = start + avatarPlaceholder.length
        runCatching {
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        onInserted.invoke()
    }
}
