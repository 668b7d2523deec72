/*
 * Internal touch listener that holds back an InAppPushPopup's pending task while a finger is down
 * and schedules it again on release. Down sets isClosing and invalidates pendingTask, and a move
 * only sets isClosing. Up clears isClosing, sets a new deadline delayMillis from now, revalidates
 * the task and posts it on the owner's handler after delayMillis.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PullUpTouchListener implements TouchEventListener13 {
    public final InAppPushPopup owner;

    public PullUpTouchListener(InAppPushPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == 0) {
            owner.isClosing = true;
            owner.pendingTask.invalidated = true;
        } else if (action != 1) {
            // Cancel and other actions change nothing, so a cancelled gesture leaves the task
            // invalidated.
            if (action == 2) {
                owner.isClosing = true;
            }
        } else {
            owner.isClosing = false;
            owner.deadline = System.currentTimeMillis() + owner.delayMillis;
            owner.pendingTask.invalidated = false;
            HandlerHook.viewPostDelay(owner.handler,
                    owner.pendingTask, owner.delayMillis);
        }
    }
}
