/*
 * Touch handler for TouchableSpan that adds a delayed long-press task and forwards taps on plain
 * text to an ancestor view. On a down it finds and presses the span under the finger and posts
 * longPressRunnable through the widget's Handler after longPressDelay; any later up or cancel
 * removes that task. On an up with longPressed still false, a pressed span gets the
 * LinkMovementMethod click; with no span, the nearest ancestor that has click listeners is
 * clicked. pressedSpan, touchedView and longPressed hold the gesture's state and are reset when it
 * ends.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LongPressSpanMovement extends LinkMovementMethod{
    public static LongPressSpanMovement sharedInstance;

    /**
     * Built with this instance; posted on each down and removed on each up or cancel.
     */
    public final ARunnableS90S0100000_5 longPressRunnable;
    public TouchableSpan pressedSpan;
    /**
     * The widget of the gesture in progress, set on every event and cleared when the gesture ends.
     */
    public View touchedView;
    public final long longPressDelay;
    /**
     * Cleared on down and at the end of a gesture; when it is true at up, no click of any kind is
     * made.
     */
    public boolean longPressed = false;

    public static TouchableSpan findSpanAt(TextView view, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
        int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();

        Layout layout = view.getLayout();

        int line = layout.getLineForVertical(y);
        int off = ViewUtils5.offsetForHit(layout, line, x);

        TouchableSpan[] link = buffer.getSpans(off,off, TouchableSpan.class);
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

    public LongPressSpanMovement() {
        super();
        longPressRunnable = new ARunnableS90S0100000_5(this, 123);
        // The hold time left after the tap timeout: with a 500 ms long-press timeout and a 100 ms
        // tap timeout, the task runs 400 ms after the down.
        longPressDelay = ViewConfiguration.getLongPressTimeout() - ViewConfiguration.getTapTimeout();
    }

    @Override
    public final boolean onTouchEvent(TextView widget, android.text.Spannable buffer, MotionEvent event) {

        // Any null argument skips all tracking and goes straight to LinkMovementMethod.
        if (widget == null || buffer == null || event == null)
            return super.onTouchEvent(widget, buffer, event);

        touchedView = widget;

        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN) {
            try {
                pressedSpan = findSpanAt(widget, buffer, event);
            } catch (ArrayIndexOutOfBoundsException exception) {
                ViewUtils5.logException(exception);
                return false;
            }
            longPressed = false;
            Handler handler = widget.getHandler();
            if( handler != null ){
                // A pending task is removed first so only one is ever queued; without a Handler,
                // as when the view is not attached, no long press is scheduled.
                handler.removeCallbacks(longPressRunnable);
                ViewUtils5.postDelayed(longPressDelay, handler, longPressRunnable);
            }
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
                // Moving off the span unpresses it but leaves the long-press task queued.
                if( pressedSpan != null && newTouchedSpan != pressedSpan) {
                    pressedSpan.pressed = false;
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
            } catch (ArrayIndexOutOfBoundsException exception) {
                ViewUtils5.logException(exception);
                return false;
            }
        }else {
            // Every up or cancel removes the task, so a release before longPressDelay prevents the
            // long press.
            Handler handler = widget.getHandler();
            if( handler != null ){
                handler.removeCallbacks(longPressRunnable);
            }
            if( (event.getAction() == MotionEvent.ACTION_UP) && (longPressed == false) ) {
                if( pressedSpan == null ){
                    // Forward the tap to the nearest ancestor with a click listener.
                    View view = widget;
                    // Walks up only through ViewGroup parents and clicks the first one that has
                    // click listeners; if none has any, the tap is dropped.
                    while( view.getParent() instanceof ViewGroup ){
                        view = (View) view.getParent();
                        if( view.hasOnClickListeners() ){
                            view.performClick();
                            break;
                        }
                    }
                }else{
                    pressedSpan.pressed = false;
                    super.onTouchEvent(widget, buffer, event);
                }
            }
            // Covers cancel and long-pressed ups, where the click branch above did not run.
            if( pressedSpan != null ) {
                pressedSpan.pressed = false;
            }
            longPressed = false;

            pressedSpan = null;
            touchedView = null;

            Selection.removeSelection(buffer);
        }
        return true;
    }
}
