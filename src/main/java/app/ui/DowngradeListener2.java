/*
 * Applies a scene decision to a LikeAnimationView's downgrade state. The request value is read as
 * an integer level: 0 restores defaults, 1 enables the downgrade from
 * LiveLikeAnimationDowngradeSetting but keeps the bottom animator, 2 applies every setting
 * including removal of the bottom animator, and any other value leaves the view unchanged. Setting
 * the distance ratio through setDistanceRatio lets the view fire its downgrade callback when the
 * ratio changes.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveLikeAnimationDowngradeSetting;

public final class DowngradeListener2 implements DecisionHandler {
    /**
     * The view whose state and ratios each decision rewrites.
     */
    public final LikeAnimationView owner;

    public DowngradeListener2(LikeAnimationView likeAnimationView) {
        owner = likeAnimationView;
    }

    @Override
    public final void handle(SceneRequest sceneRequest) {
        // The value must be a Number or the cast fails; intValue drops any fractional part.
        int intValue = ((Number) sceneRequest.value).intValue();
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 2) {
                    DowngradeState state = owner.downgradeState;
                    state.enabled = true;
                    // The frame interval is chosen from the view's frame rate as captured when the
                    // view was started.
                    state.frameInterval = LiveLikeAnimationDowngradeSetting.INSTANCE.getLikeAnimatorDegradeFrameInterval(owner.frameRate);
                    state.fixedAlphaRatio = LiveLikeAnimationDowngradeSetting.INSTANCE.getFixedAlphaRatio();
                    state.removeBottomAlpha = LiveLikeAnimationDowngradeSetting.INSTANCE.isRemoveBottomLikeAlphaAnimator();
                    state.removeBottomAnimator = LiveLikeAnimationDowngradeSetting.INSTANCE.isRemoveBottomLikeAnimator();
                    owner.setDistanceRatio(LiveLikeAnimationDowngradeSetting.INSTANCE.getDistanceRatio());
                    owner.durationScale = LiveLikeAnimationDowngradeSetting.INSTANCE.getDurationRatio();
                }
                return;
            }
            DowngradeState state = owner.downgradeState;
            state.enabled = true;
            state.frameInterval = LiveLikeAnimationDowngradeSetting.INSTANCE.getLikeAnimatorDegradeFrameInterval(owner.frameRate);
            state.fixedAlphaRatio = LiveLikeAnimationDowngradeSetting.INSTANCE.getFixedAlphaRatio();
            state.removeBottomAlpha = LiveLikeAnimationDowngradeSetting.INSTANCE.isRemoveBottomLikeAlphaAnimator();
            // Level 1 keeps particles being added, since addParticle skips only when
            // removeBottomAnimator is true.
            state.removeBottomAnimator = false;
            owner.setDistanceRatio(LiveLikeAnimationDowngradeSetting.INSTANCE.getDistanceRatio());
            owner.durationScale = LiveLikeAnimationDowngradeSetting.INSTANCE.getDurationRatio();
            return;
        }
        DowngradeState state = owner.downgradeState;
        // Level 0 restores the values DowngradeState starts with, plus unit distance and duration
        // ratios.
        state.enabled = false;
        state.frameInterval = 1;
        state.fixedAlphaRatio = -1.0f;
        state.removeBottomAnimator = false;
        state.removeBottomAlpha = false;
        // This fires the view's callback only if the ratio was not already 1.
        owner.setDistanceRatio(1.0f);
        owner.durationScale = 1.0f;
    }

}
