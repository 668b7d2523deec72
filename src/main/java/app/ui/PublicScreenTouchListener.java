/*
 * Touch listener for the public-screen widget. On a press it records the finger's Y and, only
 * while the widget's displayState is NORMAL, asks the widget to process visible messages. On a
 * release after any vertical movement it dismisses the pinned holders.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.live.pin.widget.BaseCommentPinnedWidget;
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenTouchListener implements View.OnTouchListener {
    public float lastTouchY;
    public final PublicScreenWidget screen;

    public PublicScreenTouchListener(PublicScreenWidget screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; move, cancel and other actions take
        // the false branch at once.
        if (action == 0) {
            this.lastTouchY = event.getY();
            if (this.screen.displayState != FocusMode2.NORMAL) {
                return false;
            }
            this.screen.processVisibleMessages(false);
            return false;
        } else if (action != 1) {
            return false;
        } else {
            // Any vertical change counts: a press at y=120 and a release at y=121 dismisses, while
            // a release at exactly 120 does not.
            if (event.getY() - this.lastTouchY != 0.0f) {
                BaseCommentPinnedWidget pinnedWidget = this.screen.pinnedWidget;
                if (pinnedWidget == null) {
                    return false;
                }
                pinnedWidget.dismissPinnedHolders(true);
                return false;
            }
        }
        // Every path returns false, so the event is never consumed here and the view's own touch
        // handling still runs.
        return false;
    }
}
