/*
 * Touch handler that keeps at most one HighlightColorSpan pressed per gesture. A down on a span
 * marks it pressed and selects its text, a move off it releases the press, and an up or cancel
 * releases it and lets LinkMovementMethod deliver the click. pressedSpan carries the span from one
 * event to the next, and getInstance hands out one lazily created shared instance.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SingleSpanTouchMovement extends LinkMovementMethod {
  public HighlightColorSpan pressedSpan;

  public static SingleSpanTouchMovement instance;

  public static SingleSpanTouchMovement getInstance() {
    if (instance == null) instance = new SingleSpanTouchMovement();
    return instance;
  }

  /**
   * Maps the touch to layout coordinates, then to a character offset on its line, and returns the
   * first HighlightColorSpan covering that offset with both ends inclusive, or null.
   */
  public static HighlightColorSpan findSpanAt(TextView view, Spannable buffer, MotionEvent event) {
    int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
    int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();

    Layout layout = view.getLayout();

    int line = layout.getLineForVertical(y);
    int off = ViewUtils5.offsetForHit(layout, line, x);

    HighlightColorSpan[] link = buffer.getSpans(off, off, HighlightColorSpan.class);
    {
      if (link.length > 0) {
        int offsetForLink_start = buffer.getSpanStart(link[0]);
        int offsetForLink_end = buffer.getSpanEnd(link[0]);
        if (off >= offsetForLink_start && off <= offsetForLink_end) {
          return link[0];
        }
      }
    }
    return null;
  }

  @Override
  public final boolean onTouchEvent(TextView widget, android.text.Spannable buffer, MotionEvent event) {

    int action = event.getAction();

    if (action == MotionEvent.ACTION_DOWN) {
      try {
        pressedSpan = findSpanAt(widget, buffer, event);
        // A down that misses every span still returns true, so the widget keeps receiving this
        // gesture's later events.
        if (pressedSpan == null) return true;
      } catch (ArrayIndexOutOfBoundsException exception) {
        ViewUtils5.logException(exception);
        return false;
      }
      pressedSpan.pressed = true;
      Selection.setSelection(
          buffer,
          buffer.getSpanStart(pressedSpan),
          buffer.getSpanEnd(pressedSpan)
      );
    } else if (action == MotionEvent.ACTION_MOVE) {
      try {
        HighlightColorSpan newTouchedSpan = findSpanAt(widget, buffer, event);
        // Any move that leaves the span, including onto another span, drops the press for the rest
        // of the gesture; moving back does not restore it.
        if (pressedSpan != null && newTouchedSpan != pressedSpan) {
          pressedSpan.pressed = false;
          pressedSpan = null;
          Selection.removeSelection(buffer);
        }
      } catch (ArrayIndexOutOfBoundsException exception) {
        ViewUtils5.logException(exception);
        return false;
      }
    } else {
      // Up and cancel: super only runs when a span is still pressed, so a release after sliding
      // off does not click; the flag is cleared before super runs.
      if (pressedSpan != null) {
        pressedSpan.pressed = false;
        super.onTouchEvent(widget, buffer, event);
      }
      pressedSpan = null;
      Selection.removeSelection(buffer);
    }
    return true;
  }
}
