/*
 * Callback receiving each touch event with the ClickableSpan under it, or null.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public interface SpanTouchListener {
  void onSpanTouched(ClickableSpan span, MotionEvent event, TextView view);
}
