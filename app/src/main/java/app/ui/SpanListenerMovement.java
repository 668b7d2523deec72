/*
 * Touch handler that reports every event to a static SpanTouchListener, with the ClickableSpan
 * under the finger or null, and then tracks presses on PlainClickableSpan spans. instance,
 * pressedSpan and listener are all static, so every widget using this class shares one listener
 * and one pressed span. A down on a span selects it, and a move off it clears the press. On up or
 * cancel, LinkMovementMethod handles the event only when the press survived; otherwise Touch,
 * which handles scrolling, gets it.
 */
package app.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SpanListenerMovement extends LinkMovementMethod {
  public static final SpanListenerMovement instance = new SpanListenerMovement();

  /**
   * Same hit test as the listener step but limited to PlainClickableSpan; returns null when the
   * TextView has no layout yet.
   */
  public static PlainClickableSpan findSpanAt(TextView view, Spannable buffer, MotionEvent event) {
    int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
    int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();

    Layout layout = view.getLayout();

    if (layout != null) {
      int line = layout.getLineForVertical(y);
      int off = ViewUtils5.offsetForHit(layout, line, x);
      PlainClickableSpan[] spans = buffer.getSpans(off, off, PlainClickableSpan.class);
      if (spans.length != 0 && off >= buffer.getSpanStart(spans[0]) && off <= buffer.getSpanEnd(spans[0]))
        return spans[0];
    }
    return null;
  }

  public static PlainClickableSpan pressedSpan;

  /**
   * Set from outside; while it is null the reporting step is skipped and only span tracking runs.
   */
  public static SpanTouchListener listener;

  @Override
  public final boolean onTouchEvent(TextView widget, android.text.Spannable buffer, MotionEvent event) {
    if (listener != null) {
      // Hit-tests any ClickableSpan type, so the listener also sees spans that are not
      // PlainClickableSpan; it is called for every action, including move and cancel.
      ClickableSpan touchedSpan = null;
      int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
      int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
      Layout layout = widget.getLayout();
      if (layout != null) {
        int line = layout.getLineForVertical(y);
        int off = ViewUtils5.offsetForHit(layout, line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        if (spans.length != 0 && off >= buffer.getSpanStart(spans[0]) && off <= buffer.getSpanEnd(spans[0]))
          touchedSpan = spans[0];
      }
      listener.onSpanTouched(touchedSpan, event, widget);
    }

    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      try {
        // A down off any span sets pressedSpan to null, clearing a press left over from an earlier
        // gesture.
        pressedSpan = findSpanAt(widget, buffer, event);
      } catch (ArrayIndexOutOfBoundsException exception) {
        exception.getMessage();
        return false;
      }
      if (pressedSpan != null) {
        Selection.setSelection(
            buffer,
            buffer.getSpanStart(pressedSpan),
            buffer.getSpanEnd(pressedSpan)
        );
      }
    } else if (action == MotionEvent.ACTION_MOVE) {
      try {
        PlainClickableSpan newTouchedSpan = findSpanAt(widget, buffer, event);
        if (pressedSpan != null && newTouchedSpan != pressedSpan) {
          pressedSpan = null;
          Selection.removeSelection(buffer);
        }
      } catch (ArrayIndexOutOfBoundsException exception) {
        exception.getMessage();
        return false;
      }
    } else {
      // On up, super clicks the span under the finger, while Touch does no clicking, so a release
      // after the press was dropped produces no click.
      boolean handled;
      if (pressedSpan != null)
        handled = super.onTouchEvent(widget, buffer, event);
      else
        handled = Touch.onTouchEvent(widget, buffer, event);

      // Shared state is reset at the end of every gesture so the next one, on any widget, starts
      // clean.
      pressedSpan = null;

      Selection.removeSelection(buffer);
      return handled;
    }
    // Down and move events also reach LinkMovementMethod here, so its result is what this method returns.
    return super.onTouchEvent(widget, buffer, event);
  }
}
