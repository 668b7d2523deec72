/*
 * Builds a TuxTextView for a prepared spannable, with full parent width, wrapped height, 32dp of
 * horizontal padding and a fixed Tux font. ClickableSpanMovementMethod is attached so that
 * clickable spans respond to taps.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView

object RichTextViewFactory {
    fun createRichTextView(
        context: Context,
        spannableStringBuilder: SpannableStringBuilder,
        gravity: String?,
    ): TuxTextView {
        return TuxTextView(context).apply {
            ViewUtils5.setTextViewLayoutParams(this, ViewGroup.LayoutParams(-1, -2))
            PaddingUtils.setPadding(
                this, DimensionUtils2.pxOf(DpConverter2.dpToPx(32)), 0, DimensionUtils2.pxOf(
                    DpConverter2.dpToPx(32)), 0
            )
            setTuxFont(101)
            setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            movementMethod = ClickableSpanMovementMethod
            // Only the exact string "center" centers the text horizontally; null or any other
            // value aligns it to the start.
            setGravity(if (gravity == "center") Gravity.CENTER_HORIZONTAL else Gravity.START)
        }
    }
}
