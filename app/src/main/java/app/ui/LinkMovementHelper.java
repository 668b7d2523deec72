/*
 * Handles taps on ClickableSpan text inside a TextView. On down and up events it maps the touch to
 * a character offset. If a span covers that offset, it consumes the event, clicks the span on up,
 * and calls SpanTouchCallback when the span implements it. Touches off every span clear the
 * selection and, like all other events, go on to BaseMovementMethod. The single shared INSTANCE
 * keeps no fields, so many TextViews can use it.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkMovementHelper extends BaseMovementMethod {
    public static final LinkMovementHelper INSTANCE = new LinkMovementHelper();

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (!(textView == null || spannable == null || motionEvent == null)) {
            Integer action = Integer.valueOf(motionEvent.getAction());
            // Only down and up are examined. Moves and cancels go straight to the base class.
            if (action.intValue() == MotionEvent.ACTION_UP || action.intValue() == MotionEvent.ACTION_DOWN) {
                // Touch coordinates are relative to the view, so padding is subtracted and scroll
                // added to get layout coordinates. For example, x 50 with left padding 10 and
                // scroll 0 gives 40.
                int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
                int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
                int scrollX = x + textView.getScrollX();
                int scrollY = y + textView.getScrollY();
                Layout layout = textView.getLayout();
                int lineForVertical = layout.getLineForVertical(scrollY);
                float f = scrollX;
                int offset = ViewUtils2.getOffsetForHorizontal(layout, lineForVertical, f);
                // Only react when the touch lies inside the text bounds of the line.
                if (scrollY >= 0 && scrollY <= layout.getHeight() && f >= layout.getLineLeft(lineForVertical) && f <= layout.getLineRight(lineForVertical)) {
                    // With an empty range, getSpans returns spans that start at, end at or run
                    // across the offset, and only the first is used.
                    ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
                    if (spans != null && (!(spans.length == 0))) {
                        ClickableSpan span = spans[0];
                        boolean isTouchCallback = false;
                        if (span instanceof SpanTouchCallback) {
                            if (action.intValue() == MotionEvent.ACTION_UP) {
                                ((SpanTouchCallback) span).onPress(textView, spannable, offset);
                            } else if (action.intValue() == MotionEvent.ACTION_DOWN) {
                                ((SpanTouchCallback) span).onRelease(textView, spannable, offset);
                            }
                            isTouchCallback = true;
                        }
                        if (action.intValue() == MotionEvent.ACTION_UP) {
                            span.onClick(textView);
                        }
                        if (isTouchCallback) {
                            textView.invalidate();
                        }
                        // Returning true keeps the base class from seeing a down or up that hit a
                        // span.
                        return true;
                    }
                }
                Selection.removeSelection(spannable);
            }
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        // Null arguments skip all span handling.
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
