/*
 * When an animation this listener is attached to stops, tells the audience-end fragment to update
 * its notification icon with true; every other animation event falls through to the empty adapter
 * methods.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimationEndCallback extends AnimationListenerAdapter {
    public final LiveNewAudienceEndFragment fragment;

    public AnimationEndCallback(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
        super();
    }

    @Override
    public final void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
        this.fragment.updateNotificationIcon(true);
    }
}
