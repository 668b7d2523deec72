/*
 * Clickable text span drawn in a fixed color without underline; runs its callback only when
 * ClickDebouncer does not report the tap as rapid.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class DebouncedClickableSpan(
    private val color: Int,
    private val action: () -> Unit
) : ClickableSpan() {

    override fun onClick(view: View) {
        if (ClickDebouncer.isRapidClick(1000L, view)) return
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
