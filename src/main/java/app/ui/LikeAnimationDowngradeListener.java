/*
 * Sets the helper's removeHeadBreathAnimator flag according to the status of a scene request.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveLikeAnimationDowngradeSetting;
import com.bytedance.android.livesdk.userinfowidget.UserInfoLikeHelper;

public final class LikeAnimationDowngradeListener implements DecisionHandler {
    public final UserInfoLikeHelper helper;
    public LikeAnimationDowngradeListener(UserInfoLikeHelper helper) { this.helper = helper; }
    @Override
    public final void handle(SceneRequest request) {
        // Status 0 forces the flag to false; any other status, for example 2, copies the removal
        // choice from LiveLikeAnimationDowngradeSetting.
        if (request.status.intValue() != 0) {
            this.helper.removeHeadBreathAnimator = LiveLikeAnimationDowngradeSetting.INSTANCE.isRemoveHeadBreathAnimator();
            return;
        }
        this.helper.removeHeadBreathAnimator = false;
    }
}
