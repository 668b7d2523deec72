/*
 * Adapts a fragment's fling handling to the generic four-argument callback: invoke casts two
 * arguments to motion events and two to floats, then returns whatever onFling returns.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

public final class FragmentFlingBridge implements FourArgCallback {
    public final AbsAudienceInteractionFragment fragment;

    public FragmentFlingBridge(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object e1, Object e2, Object velocityX, Object velocityY) {
        // Arguments of any other type fail here with a ClassCastException.
        return this.fragment.onFling(
                (MotionEvent) e1,
                (MotionEvent) e2,
                (Float) velocityX,
                (Float) velocityY);
    }
}
