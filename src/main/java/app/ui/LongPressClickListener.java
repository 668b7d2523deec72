/*
 * Touch listener for a TextView that dims the view while pressed. It treats a hold of at least the
 * system long-press timeout as a long press, and on a quicker release sends a click either to the
 * clickable span under the finger or to the view itself. A down records the time and view and
 * schedules longPressRunnable on a main-looper handler. Any later event other than a move clears
 * that handler's queue, so the runnable runs only if the finger is held without release or cancel.
 * Every event is consumed.
 */
package app.ui;

import app.runnable.DelayedRunnable;

import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class LongPressClickListener implements View.OnTouchListener {
    public View pressedView;
    /**
     * Stays -1 until the first down, so an event arriving without a down measures a huge elapsed
     * time and is swallowed as a long press.
     */
    public long pressTime = -1;
    public final BPEAHandler pressHandler = new BPEAHandler(Looper.getMainLooper());
    public final DelayedRunnable longPressRunnable = new DelayedRunnable(this, 151);

    @Override
    public final boolean onTouch(View viewx, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The listener must be attached to a TextView; any other view throws ClassCastException
        // here.
        TextView textView = (TextView) viewx;
        CharSequence text = textView.getText();
        // Action 2 is a move; every other action cancels the scheduled long-press callback.
        if (action != 2) {
            this.pressHandler.removeCallbacksAndMessages(null);
        }
        if (action == 0) {
            this.pressTime = System.currentTimeMillis();
            this.pressedView = viewx;
            ViewUtils5.postDelayed(ViewConfiguration.getLongPressTimeout(), this.pressHandler, this.longPressRunnable);
            ViewUtils5.setPressedAlpha(viewx, 0.5f);
            return true;
        }
        // Every event other than a down restores full opacity, moves included.
        ViewUtils5.setPressedAlpha(viewx, 1.0f);
        // Elapsed time since the down, e.g. a 600 ms hold against a 500 ms timeout counts as long,
        // so no click follows.
        boolean longPressed = (System.currentTimeMillis() - this.pressTime) >= ((long) ViewConfiguration.getLongPressTimeout());
        if (longPressed) {
            return true;
        }
        if (action == 1) {
            ViewUtils5.setPressedAlpha(viewx, 1.0f);
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Padding is removed and scroll added to reach layout coordinates, as the view
                // classes do.
                int totalPaddingLeft = (x - textView.getTotalPaddingLeft()) + textView.getScrollX();
                int totalPaddingTop = (y - textView.getTotalPaddingTop()) + textView.getScrollY();
                Layout layout = textView.getLayout();
                int offsetForHorizontal = ViewUtils5.getOffsetForHorizontal(layout, layout.getLineForVertical(totalPaddingTop), totalPaddingLeft);
                ClickableSpan[] clickableSpanArr = spanned.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                // With no span under the finger the view's own click runs; otherwise only the
                // first span's onClick is called.
                if (clickableSpanArr.length == 0) {
                    viewx.performClick();
                } else {
                    clickableSpanArr[0].onClick(textView);
                }
            } else {
                viewx.performClick();
            }
        }
        return true;
    }

}
