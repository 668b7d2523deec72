/*
 * Reacts to a follow result on the live audience end screen, reading the fragment and user out of
 * capturedState. A successful follow or unfollow is reported through LiveReflowTracker with the
 * share source from the fragment's data channel; a failure instead stops pending handler work and
 * hides the title.
 */
package app.ui;

import lambdas.CapturedStateRunnable;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveEndFollowCallback implements SocialRelationCallback {
    public final CapturedStateRunnable capturedState;

    public LiveEndFollowCallback(CapturedStateRunnable capturedState) {
        this.capturedState = capturedState;
    }

    @Override
    public final void onRelationUpdated(boolean followed, boolean isFollowFailed) {
        if (isFollowFailed) {
            LiveNewAudienceEndFragment fragment = (LiveNewAudienceEndFragment) this.capturedState.fragment;
            // On failure nothing happens when the fragment has no context or canSwipeNext is
            // false.
            if (fragment.getContext() == null || !fragment.canSwipeNext) {
                return;
            }
            // Passing null removes every pending callback and message on the handler, not just
            // those of one token.
            fragment.handler.removeCallbacksAndMessages(null);
            ScalableTextView2 scalableTextView2 = fragment.titleView;
            if (scalableTextView2 != null) {
                // 4 is the value of View.INVISIBLE, so the title keeps its layout space; a null
                // titleView is simply skipped.
                ViewUtils5.setVisibility(scalableTextView2, 4);
                return;
            }
            return;
        }
        if (followed) {
            long userId = ((User) this.capturedState.user).getId();
            DataChannel dataChannel = ((LiveNewAudienceEndFragment) this.capturedState.fragment).dataChannel;
            ShareFromInfo shareFromInfo = dataChannel != null ? (ShareFromInfo) dataChannel.getValue(ShareFromInfoKey.class) : null;
            LiveReflowTracker.reportFollow("live_reflow_sharer_banner", "live_end", userId, shareFromInfo);
        } else {
            long userId2 = ((User) this.capturedState.user).getId();
            DataChannel dataChannel2 = ((LiveNewAudienceEndFragment) this.capturedState.fragment).dataChannel;
            ShareFromInfo shareFromInfo2 = dataChannel2 != null ? (ShareFromInfo) dataChannel2.getValue(ShareFromInfoKey.class) : null;
            LiveReflowTracker.reportUnfollow("live_reflow_sharer_banner", "live_end", userId2, shareFromInfo2);
        }
    }
}
