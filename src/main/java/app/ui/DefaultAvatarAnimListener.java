/*
 * Defines an animation listener that switches which avatar view of a FeedAvatarDefaultAssem is
 * shown. While the animated drawable plays, the live view is visible and the default view is
 * hidden. When the animation stops, the default view returns and the live view is hidden. On stop
 * the listener also loads a fresh static image into the live view, built from the assem's URL and
 * size live data.
 */
package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;

public final class DefaultAvatarAnimListener extends AnimationListenerAdapter {
    public final FeedAvatarDefaultAssem assem;

    public DefaultAvatarAnimListener(FeedAvatarDefaultAssem feedAvatarDefaultAssem) {
        super();
        this.assem = feedAvatarDefaultAssem;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {
        CircleAvatarImageView view = this.assem.liveAvatarView;
        if (view == null) {
            view = null;
        }
        // The old visibility is read before setVisibility so that AttachInfoRecomputeHelper
        // receives both the old and the new value. If the two steps were swapped, it would receive
        // 0 for both.
        int visibility = view.getVisibility();
        view.setVisibility(0);
        AttachInfoRecomputeHelper.animateVisibility(visibility, 0, view);
        AvatarImageView5 avatarImageView5 = this.assem.defaultAvatarView;
        // The default avatar is hidden (8 is View.GONE) only after the live view has been made
        // visible (0 is View.VISIBLE).
        ViewUtils5.setVisibility(avatarImageView5 != null ? avatarImageView5 : null, 8);
    }

    @Override
    public final void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
        AvatarImageView5 avatarImageView5 = this.assem.defaultAvatarView;
        CircleAvatarImageView targetView = null;
        ViewUtils5.setVisibility(avatarImageView5 == null ? null : avatarImageView5, 0);
        CircleAvatarImageView liveView = this.assem.liveAvatarView;
        if (liveView == null) {
            liveView = null;
        }
        // Here too the old visibility is read first, so the helper sees the change from the
        // previous value to 8.
        int visibility = liveView.getVisibility();
        liveView.setVisibility(8);
        AttachInfoRecomputeHelper.animateVisibility(visibility, 8, liveView);
        FeedAvatarDefaultAssem feedAvatarDefaultAssem = this.assem;
        ImageRequest5 createEmpty2 = ImageRequestFactory4.createEmpty(null);
        CircleAvatarImageView circleAvatarImageView52 = feedAvatarDefaultAssem.liveAvatarView;
        if (circleAvatarImageView52 != null) {
            targetView = circleAvatarImageView52;
        }
        // The resize hint is applied only when the size live data holds a value. The override
        // width and height are set in every case.
        if (feedAvatarDefaultAssem.sizeLiveData.getValue() != null) {
            createEmpty2.setResize((int[]) feedAvatarDefaultAssem.sizeLiveData.getValue());
        }
        // Width and height both come from getAvatarSize, so the request is square.
        int avatarSize = feedAvatarDefaultAssem.getAvatarSize();
        int avatarSize2 = feedAvatarDefaultAssem.getAvatarSize();
        createEmpty2.overrideWidth = avatarSize;
        createEmpty2.overrideHeight = avatarSize2;
        // The URL is read from urlLiveData when the animation stops, so the most recent value is
        // used.
        createEmpty2.setUrl((String) feedAvatarDefaultAssem.urlLiveData.getValue());
        // The target stays null when the assem has no live avatar view.
        createEmpty2.target = targetView;
        ViewUtils5.loadImage(createEmpty2);
    }
}
