/*
 * Handles a follow outcome for LiveNewAudienceEndFragmentV2, taking fragment and user from
 * capturedState. A failure only cancels the swipe timer; a success reports follow or unfollow to
 * LiveReflowTracker under "live_reflow_sharer_banner" and "live_end".
 */
package app.ui;

import lambdas.CapturedStateRunnable;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveEndFollowCallbackV2 implements SocialRelationCallback {
    public final CapturedStateRunnable capturedState;

    public LiveEndFollowCallbackV2(CapturedStateRunnable capturedState) {
        this.capturedState = capturedState;
    }

    @Override
    public final void onRelationUpdated(boolean followed, boolean isFollowFailed) {
        if (isFollowFailed) {
            ((LiveNewAudienceEndFragmentV2) this.capturedState.fragment).cancelSwipeTimer();
        } else if (followed) {
            // The casts require capturedState.user to hold a User and capturedState.fragment a
            // LiveNewAudienceEndFragmentV2.
            long userId = ((User) this.capturedState.user).getId();
            DataChannel dataChannel = ((LiveNewAudienceEndFragmentV2) this.capturedState.fragment).dataChannel;
            // The share source is null when the fragment has no dataChannel.
            ShareFromInfo shareFromInfo = dataChannel != null ? (ShareFromInfo) dataChannel.getValue(ShareFromInfoKey.class) : null;
            LiveReflowTracker.reportFollow("live_reflow_sharer_banner", "live_end", userId, shareFromInfo);
        } else {
            long userId2 = ((User) this.capturedState.user).getId();
            DataChannel dataChannel2 = ((LiveNewAudienceEndFragmentV2) this.capturedState.fragment).dataChannel;
            ShareFromInfo shareFromInfo2 = dataChannel2 != null ? (ShareFromInfo) dataChannel2.getValue(ShareFromInfoKey.class) : null;
            LiveReflowTracker.reportUnfollow("live_reflow_sharer_banner", "live_end", userId2, shareFromInfo2);
        }
    }
}
