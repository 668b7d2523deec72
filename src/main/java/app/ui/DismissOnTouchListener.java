/*
 * Touch listener that, on the first touch while the host is paused, clears the paused flag and
 * removes the target view from the frame.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class DismissOnTouchListener implements View.OnTouchListener {
    public final WatchVideoTimeTask host;
    public final FrameLayout frame;
    public final View targetView;

    public DismissOnTouchListener(WatchVideoTimeTask watchVideoTimeTask, FrameLayout frameLayout, View view) {
        this.host = watchVideoTimeTask;
        this.frame = frameLayout;
        this.targetView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.host.paused) {
            this.host.paused = false;
            ViewUtils5.removeViewFrom(this.targetView, this.frame);
        }
        // Returning false leaves the touch unconsumed, so the touched view's own touch handling
        // still runs, whether or not anything was removed.
        return false;
    }
}
