package com.bytedance.android.livesdk.chatroom.ui;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

/**
 * The live room's interaction layer for the audience. It takes no fling or scroll of its own; a
 * room that handles gestures overrides these.
 */
public abstract class AbsAudienceInteractionFragment extends Fragment {
    public Boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return Boolean.FALSE;
    }

    public Boolean interceptGestureScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Boolean.FALSE;
    }
}
