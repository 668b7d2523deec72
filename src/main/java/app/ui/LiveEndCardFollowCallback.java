/*
 * Reports a follow or unfollow to LiveReflowTracker when onRelationUpdated signals a change on the
 * live end card, tagged "live_reflow_sharer_banner" and "live_end". A failed action reports
 * nothing. The share source comes from the widget's data channel when it has one.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveEndCardFollowCallback implements SocialRelationCallback {
    public final User user;
    public final LiveEndCardWidget widget;

    public LiveEndCardFollowCallback(User user, LiveEndCardWidget widget) {
        this.user = user;
        this.widget = widget;
    }

    @Override
    public final void onRelationUpdated(boolean followed, boolean isFollowFailed) {
        if (isFollowFailed) {
            return;
        }
        if (followed) {
            long userId = this.user.getId();
            DataChannel dataChannel = this.widget.dataChannel;
            // A widget without a dataChannel reports a null ShareFromInfo instead of failing.
            ShareFromInfo shareFromInfo = dataChannel != null ? (ShareFromInfo) dataChannel.getValue(ShareFromInfoKey.class) : null;
            LiveReflowTracker.reportFollow("live_reflow_sharer_banner", "live_end", userId, shareFromInfo);
        } else {
            long userId2 = this.user.getId();
            DataChannel dataChannel2 = this.widget.dataChannel;
            ShareFromInfo shareFromInfo2 = dataChannel2 != null ? (ShareFromInfo) dataChannel2.getValue(ShareFromInfoKey.class) : null;
            LiveReflowTracker.reportUnfollow("live_reflow_sharer_banner", "live_end", userId2, shareFromInfo2);
        }
    }
}
