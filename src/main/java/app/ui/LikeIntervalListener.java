/*
 * Sets the widget's like count refresh interval from a scene decision. A non-zero status uses the
 * interval from the downgrade experiment. A zero status clears it to 0 and pushes any pending like
 * total from the latest message.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class LikeIntervalListener implements DecisionHandler {
    public final LiveRoomUserInfoWidget widget;

    public LikeIntervalListener(LiveRoomUserInfoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void handle(SceneRequest request) {
        boolean isFrequent = request.status.intValue() != 0;
        Long refreshInterval = LiveInnerDowngradeAdaptExp.INSTANCE.getExpValue().getLikeCountRefreshInterval();
        if (isFrequent) {
            this.widget.likeRefreshInterval = refreshInterval;
            // The early return leaves hasPendingLikeCount untouched here.
            return;
        }
        this.widget.likeRefreshInterval = 0L;
        if (this.widget.hasPendingLikeCount) {
            LikeMessage message = this.widget.latestLikeMessage;
            if (message != null) {
                // This runs only when a pending count and a latest message both exist; this method
                // does not clear the pending flag.
                this.widget.updateLikeCount(message.total);
            }
        }
    }
}
