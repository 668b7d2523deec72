/*
 * Clicks a ClickableSpan on touch up, like LinkMovementHelper, but picks the character whose box
 * holds the touch and ignores touches at or past the line's right edge. Down and up events over a
 * span are consumed; SpanTouchCallback spans are notified and the view is redrawn. Everything else
 * goes to BaseMovementMethod, including events that arrive before the view has a layout.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class BoundedClickSpanMovementMethod extends BaseMovementMethod {
    public static final BoundedClickSpanMovementMethod INSTANCE = new BoundedClickSpanMovementMethod();

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int i;
        Integer valueOf;
        // Action 1 is ACTION_UP and 0 is ACTION_DOWN. Null arguments and any other action go
        // straight to the base class.
        if (!(textView == null || spannable == null || motionEvent == null) && (valueOf = Integer.valueOf(motionEvent.getAction())) != null && (valueOf.intValue() == 1 || valueOf.intValue() == 0)) {
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            int scrollY = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            if (layout == null) {
                return super.onTouchEvent(textView, spannable, motionEvent);
            }
            int lineForVertical = layout.getLineForVertical(scrollY);
            float f = scrollX;
            int offset = ViewUtils2.getOffset(layout, lineForVertical, f);
            // Step back one character when the touch lies left of the found offset.
            if (layout.getPrimaryHorizontal(offset) > f) {
                // Example: characters have edges at x 0, 10 and 20, and the touch is at 15. If the
                // offset found is 2, its left edge at 20 lies past 15, so i becomes 1, the
                // character spanning 10 to 20.
                i = offset - 1;
            } else {
                i = offset;
            }
            // A touch at or beyond the line's right edge is consumed without a click or any change
            // to the selection.
            if (layout.getLineRight(lineForVertical) <= f) {
                return true;
            }
            // The range i to i+1 covers exactly that one character.
            ClickableSpan[] clickableSpanArr = spannable.getSpans(i, i + 1, ClickableSpan.class);
            if (!(clickableSpanArr.length == 0)) {
                ClickableSpan clickableSpan2 = clickableSpanArr[0];
                boolean z = false;
                if (clickableSpan2 instanceof SpanTouchCallback) {
                    if (valueOf.intValue() == 1) {
                        ((SpanTouchCallback) clickableSpan2).onPress(textView, spannable, i);
                    } else if (valueOf.intValue() == 0) {
                        ((SpanTouchCallback) clickableSpan2).onRelease(textView, spannable, i);
                    }
                    z = true;
                }
                if (valueOf.intValue() == 1) {
                    clickableSpan2.onClick(textView);
                }
                if (z) {
                    textView.invalidate();
                }
                return true;
            }
            Selection.removeSelection(spannable);
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
