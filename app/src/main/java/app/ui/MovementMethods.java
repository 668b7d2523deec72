/*
 * Keeps one span at a time visibly pressed while the finger is on it. A down event finds the
 * PressableSpan2 under the touch, marks it pressed and selects its text, and moving off it
 * releases it. An up or cancel releases it and hands the event to LinkMovementMethod, which clicks
 * the link under the finger on an up. The pressed span is held by the shared singleton, so every
 * TextView using getInstance shares that one field.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class MovementMethods extends LinkMovementMethod {
    public static MovementMethods instance;
    /**
     * Span currently drawn as pressed, or null. It is set on down and cleared on up, on cancel, or
     * when the finger moves off it.
     */
    public PressableSpan2 pressedSpan;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static MovementMethods getInstance() {
        if (instance == null) {
            instance = new MovementMethods();
        }
        return instance;
    }

    /**
     * Maps the touch to layout coordinates and a character offset. It then returns the first
     * PressableSpan2 at that offset, but only when the offset lies between its start and end, and
     * null otherwise.
     */
    public static PressableSpan2 findPressedSpan(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int x = (((int) motionEvent.getX()) - textView.getTotalPaddingLeft()) + textView.getScrollX();
        int y = (((int) motionEvent.getY()) - textView.getTotalPaddingTop()) + textView.getScrollY();
        Layout layout = textView.getLayout();
        int offset = ViewUtils2.getOffsetForHorizontal(layout, layout.getLineForVertical(y), x);
        PressableSpan2[] spans = spannable.getSpans(offset, offset, PressableSpan2.class);
        if (!(spans.length > 0)) {
            return null;
        }
        PressableSpan2 span = spans[0];
        if (offset < spannable.getSpanStart(span) || offset > spannable.getSpanEnd(span)) {
            return null;
        }
        return spans[0];
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            PressableSpan2 touchedSpan;
            try {
                touchedSpan = findPressedSpan(textView, spannable, motionEvent);
                this.pressedSpan = touchedSpan;
                if (touchedSpan == null) {
                    // A down off every span is still consumed, so no other handling starts.
                    return true;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // An ArrayIndexOutOfBoundsException from the lookup is reported, and the event is
                // declined by returning false.
                ViewUtils2.reportError(e);
                return false;
            }
            touchedSpan.setPressed(true);
            // Selecting the span's range shows it in the view's highlight color while it is
            // pressed.
            Selection.setSelection(spannable, spannable.getSpanStart(touchedSpan), spannable.getSpanEnd(this.pressedSpan));
            return true;
        } else {
            if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                PressableSpan2 pressableSpan22 = this.pressedSpan;
                if (pressableSpan22 != null) {
                    pressableSpan22.setPressed(false);
                    // The base class sees the release only when a span was pressed.
                    super.onTouchEvent(textView, spannable, motionEvent);
                }
                // This is cleared on every up or cancel, even when nothing was pressed.
                this.pressedSpan = null;
                Selection.removeSelection(spannable);
            } else {
                PressableSpan2 touchedSpan2;
                try {
                    touchedSpan2 = findPressedSpan(textView, spannable, motionEvent);
                } catch (ArrayIndexOutOfBoundsException e) {
                    ViewUtils2.reportError(e);
                    return false;
                }
                PressableSpan2 pressableSpan23 = this.pressedSpan;
                // Moving off the pressed span releases it.
                if (!(pressableSpan23 == null || touchedSpan2 == pressableSpan23)) {
                    pressableSpan23.setPressed(false);
                    this.pressedSpan = null;
                    Selection.removeSelection(spannable);
                }
            }
            return true;
        }
    }
}
