/*
 * Touch handler for PressableColorSpan2 with the same press cycle as SingleSpanTouchMovement. A
 * down marks the span under the finger pressed and selects its range, and moving off it drops the
 * press. An up or cancel releases it, and LinkMovementMethod clicks only if the press survived.
 * pressedSpan is per instance and lives from down to up.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SpanTouchMovement extends LinkMovementMethod {
  public PressableColorSpan2 pressedSpan;

  public static SpanTouchMovement instance;

  /**
   * Returns the first PressableColorSpan2 whose range includes the touched offset, both ends
   * inclusive; layout coordinates are the event position minus padding plus scroll.
   */
  public static PressableColorSpan2 findSpanAt(TextView view, Spannable buffer, MotionEvent event) {
    int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
    int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();

    Layout layout = view.getLayout();

    int line = layout.getLineForVertical(y);
    int off = ViewUtils5.offsetForHit(layout, line, x);

    PressableColorSpan2[] link = buffer.getSpans(off, off, PressableColorSpan2.class);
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
        // Returning true without a span keeps this gesture's later events coming here.
        if (pressedSpan == null) return true;
      } catch (ArrayIndexOutOfBoundsException exception) {
        ViewUtils5.logException(exception);
        return false;
      }
      // The pressed flag drives PressableColorSpan2's colour on its next draw.
      pressedSpan.pressed = true;
      Selection.setSelection(
          buffer,
          buffer.getSpanStart(pressedSpan),
          buffer.getSpanEnd(pressedSpan)
      );
    } else if (action == MotionEvent.ACTION_MOVE) {
      try {
        PressableColorSpan2 newTouchedSpan = findSpanAt(widget, buffer, event);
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
      // The flag is cleared before super delivers the click, and after a move-off pressedSpan is
      // already null, so no click happens.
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
