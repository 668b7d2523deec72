/*
 * Extends TightTuxTextView so that touching a clickable span highlights it and tapping it runs its
 * click. Every touch event goes only to the GestureDetector held in gestureDetector, whose onDown
 * and onSingleTapUp both call handlePressAction. That method maps the point to a character offset
 * and finds the ClickableSpan there. On down it selects the span's range and lays one shared
 * background span over it; on up it clicks the span and clears both. Text is selectable, but every
 * action mode is refused.
 */
package app.ui

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.MotionEvent
import com.ss.android.ugc.aweme.im.common.view.TightTuxTextView

open class HighlightTextView(context: Context, attrs: AttributeSet?) : TightTuxTextView(context, attrs, 0) {

    var pendingEvent: MotionEvent? = null
    var highlightSpan: CharacterStyle? = null
    private val gestureDetector: Lazier2 = LazyFactory2.create {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return handlePressAction(e, MotionEvent.ACTION_DOWN)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return handlePressAction(e, MotionEvent.ACTION_UP)
            }
        })
    }

    init {
        paint.isUnderlineText = false
        setTextIsSelectable(true)
    }

    /**
     * Returning null refuses every action mode, so selecting text shows no menu.
     */
    final override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return null
    }

    final override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return null
    }

    /**
     * super.onTouchEvent never runs, so TextView's own touch handling is bypassed.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        return (gestureDetector.getValue() as GestureDetector).onTouchEvent(event)
    }

    fun handlePressAction(event: MotionEvent?, action: Int): Boolean {
        event ?: return false
        // Total padding is used, and scroll added, to match the layout's drawn position.
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val layout = layout
        val line = layout.getLineForVertical(y)
        // The offset is floored at 0.
        val off = maxOf(ViewUtils5.getOffsetForHorizontal(layout, line, x.toFloat()), 0)
        val text = text as? Spannable ?: return false
        val touches = text.getSpans(off, off, ClickableSpan::class.java)
        // A miss clears the highlight and selection.
        if (touches.isEmpty()) {
            Selection.removeSelection(text)
            text.removeSpan(pressedSpan)
            // A cancel copy resets the detector's gesture.
            val down = MotionEvent.obtain(event).apply { this.action = MotionEvent.ACTION_CANCEL }
            onTouchEvent(down)
            return false
        }
        val start = text.getSpanStart(touches[0])
        val end = text.getSpanEnd(touches[0])
        if (action == MotionEvent.ACTION_DOWN) {
            Selection.setSelection(text, start, end)
            val pressedSpan = pressedSpan
            try {
                // Setting the same span object again moves it, so only one range is highlighted.
                text.setSpan(pressedSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (t: Throwable) {
                // failures to attach the pressed span are ignored
            }
            return true
        } else if (action == MotionEvent.ACTION_UP) {
            // The first span under the tap is clicked.
            touches[0].onClick(this)
            text.removeSpan(pressedSpan)
            Selection.removeSelection(text)
            text.removeSpan(pressedSpan)
            return true
        } else if (action == MotionEvent.ACTION_CANCEL) {
            Selection.removeSelection(text)
            text.removeSpan(pressedSpan)
            return true
        }
        return false
    }

    /**
     * Each read creates a new BackgroundColorSpan in the current highlightColor.
     */
    val charStyle: CharacterStyle
        get() {
            return BackgroundColorSpan(highlightColor)
        }
    /**
     * The first span made is cached, so later color changes are not picked up.
     */
    private val pressedSpan: CharacterStyle
        get() {
            if (highlightSpan != null) return highlightSpan!!
            val pressedSpan = charStyle
            highlightSpan = pressedSpan
            return pressedSpan
        }
}
