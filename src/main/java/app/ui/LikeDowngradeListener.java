/*
 * Applies performance-scene decisions to a TapLikeView's removeTapToHead flag: value 0 clears it,
 * and any other value copies the downgrade setting's isRemoveTapLikeToHeadAnimator result. The
 * value must be a Number.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveLikeAnimationDowngradeSetting;

public final class LikeDowngradeListener implements DecisionHandler {
    public final TapLikeView view;

    public LikeDowngradeListener(TapLikeView tapLikeView) {
        this.view = tapLikeView;
    }

    @Override
    public final void handle(SceneRequest sceneRequest) {
        if (((Number) sceneRequest.value).intValue() == 0) {
            this.view.removeTapToHead = false;
        } else {
            this.view.removeTapToHead = LiveLikeAnimationDowngradeSetting.INSTANCE.isRemoveTapLikeToHeadAnimator();
        }
    }
}
