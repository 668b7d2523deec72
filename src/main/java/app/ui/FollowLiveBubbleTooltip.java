/*
 * Feed-scene descriptor for the follow-live bubble, carrying what FollowLiveBubbleProtection
 * reads: the live-setting config for eligibility, a weak controller reference for dismissal, and
 * the follow-live flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.FollowLiveBubbleConfig;

import java.lang.ref.WeakReference;

public final class FollowLiveBubbleTooltip implements SceneTypeProvider {

    public final boolean isFollowLive;
    /**
     * Weak so the tooltip does not keep the controller alive; readers must handle a null or
     * cleared reference.
     */
    public final WeakReference<BubbleController2> controllerRef;
    /**
     * May be null, in which case the protection reports the bubble as ineligible.
     */
    public final FollowLiveBubbleConfig config;

    public FollowLiveBubbleTooltip(FollowLiveBubbleConfig followLiveBubbleConfig,
                                   WeakReference<BubbleController2> bubbleControllerRef, boolean isFollowLive) {
        this.config = followLiveBubbleConfig;
        this.controllerRef = bubbleControllerRef;
        this.isFollowLive = isFollowLive;
    }

    @Override
    public final int getType() {
        return FeedTooltipType.FOLLOW_LIVE.getValue();
    }

    @Override
    public final int getScene() {
        return TooltipScene.FEED.getValue();
    }
}
