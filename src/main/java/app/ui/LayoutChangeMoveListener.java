/*
 * One-shot layout listener. On the first layout change of parentView it may post a
 * TouchDelegateMoveRunnable for touchView, carrying the stored side amounts and NO_MOVE, and then
 * it unregisters itself.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class LayoutChangeMoveListener implements View.OnLayoutChangeListener {
    public final SearchTouchDelegateState moveHelper;
    public final View touchView;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final View parentView;

    public LayoutChangeMoveListener(SearchTouchDelegateState moveHelper, View touchView, int left, int top, int right, int bottom, View parentView) {
        this.moveHelper = moveHelper;
        this.touchView = touchView;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.parentView = parentView;

    }

    @Override
    public final void onLayoutChange(View view, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {
        SearchTouchDelegateState touchDelegateState = this.moveHelper;
        View target = this.touchView;
        View parent = this.parentView;
        MoveType moveType = MoveType.NO_MOVE;
        // only expand the touch area when at least one side grows
        if (target != null && parent != null && (left > 0 || top > 0 || right > 0 || bottom > 0)) {
            // The post goes through HandlerHook.viewPost on touchView instead of running inline.
            // For example, with all four amounts at zero nothing is posted.
            HandlerHook.viewPost(target, new TouchDelegateMoveRunnable(touchDelegateState, target, parent, left, top, right, bottom, moveType, false, true));
        }
        // The listener is removed whether or not anything was posted, so it fires at most once per
        // registration.
        this.parentView.removeOnLayoutChangeListener(this);
    }
}
