/*
 * Touch handler for TouchableSpan that sets the span's pressed flag while the finger stays on it
 * and redraws the widget whenever the press ends. instance and pressedSpan are static, so all
 * widgets using it share one pressed span. A down on a span presses and selects it, and a move off
 * it unpresses and deselects it. An up or cancel unpresses it and passes the event to
 * LinkMovementMethod, which clicks on up.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ColorSpanMovement extends LinkMovementMethod{
    public static final ColorSpanMovement instance = new ColorSpanMovement();

    /**
     * Returns null when the TextView has no layout; otherwise returns the first TouchableSpan
     * covering the touched offset, both ends inclusive.
     */
    public static TouchableSpan findSpanAt(TextView view, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
        int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();

        Layout layout = view.getLayout();

        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int off = ViewUtils5.offsetForHit(layout, line, x);
            TouchableSpan[] spans = buffer.getSpans(off,off, TouchableSpan.class);
            if (spans.length != 0 && off >= buffer.getSpanStart(spans[0]) && off <= buffer.getSpanEnd(spans[0]))
                return spans[0];
        }
        return null;
    }

    public static TouchableSpan pressedSpan;

    @Override
    public final boolean onTouchEvent(TextView widget, android.text.Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN) {
            try {
                pressedSpan = findSpanAt(widget, buffer, event);
            } catch (ArrayIndexOutOfBoundsException exception) {
                if(exception.getMessage() != null){
                    int level = LogConfig.level;
                }
                return false;
            }
            // A down that misses every span still falls through to the final return true, so the
            // gesture keeps arriving here.
            if( pressedSpan != null) {
                pressedSpan.pressed = true;
                Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan)
                );
                return true;
            }
        } else if( action == MotionEvent.ACTION_MOVE ){
            try {
                TouchableSpan newTouchedSpan = findSpanAt(widget, buffer, event);
                if( pressedSpan != null && newTouchedSpan != pressedSpan) {
                    pressedSpan.pressed = false;
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                    // Redraws so the span shows its unpressed state right away.
                    widget.invalidate();
                    return true;
                }
            } catch (ArrayIndexOutOfBoundsException exception) {
                if(exception.getMessage() != null){
                    int level = LogConfig.level;
                }
                return false;
            }
        }else {
            // No redraw or click happens when nothing is pressed, but the shared state and the
            // selection are still reset for the next gesture.
            if( pressedSpan != null ) {
                pressedSpan.pressed = false;
                super.onTouchEvent(widget, buffer, event);
                widget.invalidate();
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        return true;
    }
}
