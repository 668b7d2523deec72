/*
 * Forwards a scroll gesture to the fragment's interceptGestureScroll through the generic
 * four-argument callback, casting the two untyped events to motion events and the two distances to
 * floats.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * Screen touch intercept listener
 */
public final class FragmentTouchBridge implements FourArgCallback {
    public final AbsAudienceInteractionFragment fragment;

    public FragmentTouchBridge(AbsAudienceInteractionFragment audienceInteractionFragment) {
        this.fragment = audienceInteractionFragment;
    }

    @Override
    public Object invoke(Object e1, Object e2, Object distanceX, Object distanceY) {
        // The fragment's result is returned unchanged as an Object, and mismatched argument types
        // throw ClassCastException.
        return fragment.interceptGestureScroll(
                (MotionEvent) e1,
                (MotionEvent) e2,
                (Float) distanceX,
                (Float) distanceY
        );
    }
}
