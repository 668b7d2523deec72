/*
 * Uses the same tap tracking as LineEndClickMovementMethod, but the click fires only when the
 * touch x falls within the touched line's text width measured from the left. A down over a span
 * arms the tap, and a vertical move of more than 10 pixels disarms it. An armed up over a span
 * clicks the span ClickSpanPicker chooses, using the view's context. All events still reach
 * ScrollingMovementMethod.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LineEndTextClickMovementMethod extends ScrollingBaseMovementMethod {
    public static LineEndTextClickMovementMethod instance;
    public float downY;
    public boolean isTapValid = true;

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 2 is ACTION_MOVE, while 1 and 0 are up and down.
        if (action == 2) {
            if (Math.abs(motionEvent.getY() - this.downY) > 10.0f) {
                this.isTapValid = false;
            }
        } else if (action == 1 || action == 0) {
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            int scrollY = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            int lineForVertical = layout.getLineForVertical(scrollY);
            int offset = ViewUtils2.getOffset(layout, lineForVertical, scrollX);
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offset, offset, ClickableSpan.class);
            if (!(clickableSpanArr.length == 0)) {
                if (action != 0) {
                    if (this.isTapValid) {
                        int lineStart = layout.getLineStart(lineForVertical);
                        int lineEnd = layout.getLineEnd(lineForVertical);
                        // Click only when the touch falls within the line's text measured from the left edge.
                        if (scrollX <= textView.getPaint().measureText(textView.getText().subSequence(lineStart, lineEnd).toString())) {
                            // Example: a line measuring 120 pixels clicks for any scrollX from 0
                            // to 120, while a touch at 150 does nothing.
                            ClickSpanPicker.pick(clickableSpanArr, textView.getContext()).onClick(textView);
                        }
                    }
                } else {
                    // Only downs over a span reset the tap, so a down elsewhere keeps the previous
                    // downY.
                    this.downY = motionEvent.getY();
                    this.isTapValid = true;
                }
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
