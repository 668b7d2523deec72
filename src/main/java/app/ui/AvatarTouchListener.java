/*
 * Routes every touch event on the avatar into a GestureDetector. The detector is created on the
 * first touch and stored on the PublishBadgeProvider, so later events reuse it and it keeps its
 * state from one event to the next.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarTouchListener implements View.OnTouchListener {
    public final AvatarViewBundle avatarBundle;
    public final PublishBadgeProvider controller;
    public final LiveEventHolder holder;
    public final StoryPreviewData state;

    public AvatarTouchListener(PublishBadgeProvider publishBadgeProvider, AvatarViewBundle avatarViewBundle, LiveEventHolder liveEventHolder, StoryPreviewData storyPreviewData) {
        this.controller = publishBadgeProvider;
        this.avatarBundle = avatarViewBundle;
        this.holder = liveEventHolder;
        this.state = storyPreviewData;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The fields are copied into locals so the detector's listener can be built from them on
        // the first event.
        PublishBadgeProvider publishBadgeProvider = this.controller;
        AvatarViewBundle avatarViewBundle = this.avatarBundle;
        LiveEventHolder liveEventHolder = this.holder;
        StoryPreviewData storyPreviewData = this.state;
        // The detector lives on the provider, not on this listener. Once it exists, the bundle,
        // holder and state of any later listener that shares the provider are ignored.
        GestureDetector gestureDetector = publishBadgeProvider.gestureDetector;
        if (gestureDetector == null) {
            AvatarComponentView avatarComponentView = avatarViewBundle.avatarView;
            gestureDetector = new GestureDetector(avatarComponentView.getContext(), new AvatarGestureListener(avatarComponentView, avatarViewBundle, storyPreviewData, liveEventHolder));
            // Long press must be on for AvatarGestureListener.onLongPress to fire slot 3.
            gestureDetector.setIsLongpressEnabled(true);
            publishBadgeProvider.gestureDetector = gestureDetector;
        }
        // Returning true consumes every event, ACTION_DOWN included. A view only receives the rest
        // of a gesture after it claims the down event, so the detector needs this to see moves,
        // ups and second taps.
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
