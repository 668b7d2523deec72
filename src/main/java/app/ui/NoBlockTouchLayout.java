/*
 * A RelativeLayout that notifies an optional listener of each touch event dispatched to it. It
 * then dispatches the event normally, so its children still receive it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class NoBlockTouchLayout extends RelativeLayout {

    public TouchNotifier touchListener;

    public NoBlockTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoBlockTouchListener(TouchNotifier touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The listener is called before dispatch for every event, including moves, whether or
            // not a child later consumes it.
            touchListener.onTouch();
        }

        return super.dispatchTouchEvent(ev);
    }
}
