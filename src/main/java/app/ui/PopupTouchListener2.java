/*
 * Touch handler for PrivateUploadSuccessPopView that holds off auto-dismiss while a finger is down
 * and restarts the full countdown on release.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PopupTouchListener2 implements TouchEventListener {
    public final PrivateUploadSuccessPopView popup;

    public PopupTouchListener2(PrivateUploadSuccessPopView privateUploadSuccessPopView) {
        this.popup = privateUploadSuccessPopView;
    }

    @Override // app.ui.TouchEventListener
    public final void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE; any other action, such as cancel,
        // leaves the popup's state unchanged.
        if (action != 0) {
            if (action == 1) {
                this.popup.touched = false;
                // With the default 4000 ms delay, a release at 10000 sets dismissAt to 14000 and
                // posts closeRunnable for about then; no post happens if container is null.
                this.popup.dismissAt = System.currentTimeMillis() + this.popup.autoDismissDelay;
                this.popup.closeRunnable.dismissed = false;
                if (this.popup.container != null) {
                    HandlerHook.viewPostDelay(this.popup.container, this.popup.closeRunnable, this.popup.autoDismissDelay);
                    return;
                }
                return;
            }
            if (action != 2) {
                return;
            }
            this.popup.touched = true;
            return;
        }
        this.popup.touched = true;
        // Down cancels a pending close by flagging closeRunnable, not by removing the posted
        // callback, so that runnable later returns without dismissing.
        CloseRunnable closeRunnable = this.popup.closeRunnable;
        if (closeRunnable != null) {
            closeRunnable.dismissed = true;
        }
    }
}
