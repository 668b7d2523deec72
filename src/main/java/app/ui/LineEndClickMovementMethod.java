/*
 * Clicks a span on a tap only when the touch lands on right-aligned text in its line. A down over
 * a span records its y and arms the tap, and a move of more than 10 pixels vertically from that y
 * disarms it. An armed up over a span clicks the span ClickSpanPicker returns if the touch x lies
 * within the line's text width, measured in from the view's right edge. Every event is then passed
 * to ScrollingMovementMethod, so scrolling still works.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LineEndClickMovementMethod extends ScrollingBaseMovementMethod {
    public static LineEndClickMovementMethod instance;
    /**
     * Y of the last down that hit a span; downs elsewhere leave this and isTapValid unchanged.
     */
    public float downY;
    public boolean isTapValid = true;

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 2 is ACTION_MOVE, 1 is ACTION_UP and 0 is ACTION_DOWN.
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
                        // Width of the touched line's text, measured with the view's paint.
                        float measureText = textView.getPaint().measureText(textView.getText().subSequence(lineStart, lineEnd).toString());
                        // Click only when the touch falls within the line's text measured from the right edge.
                        if (scrollX >= textView.getWidth() - measureText) {
                            // Example: with a view width of 300 and a line width of 120, any
                            // scrollX of 180 or more counts as a click.
                            ClickSpanPicker.pick(clickableSpanArr, null).onClick(textView);
                        }
                    }
                } else {
                    this.downY = motionEvent.getY();
                    this.isTapValid = true;
                }
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
