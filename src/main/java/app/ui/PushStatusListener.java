/*
 * Progress callback that ties push-status changes to the end fragment and a user. Each progress
 * value restyles the fragment's icon and is stored on the user's follow info, and finishing clears
 * the fragment's isLeavingMic flag.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class PushStatusListener implements ProgressCallback11 {
    public final LiveNewAudienceEndFragment fragment;
    public final User user;

    @Override
    public final void onFinish() {
        this.fragment.isLeavingMic = false;
    }

    @Override
    public final void onProgress(int pushStatus) {
        this.fragment.updateIconStyle(pushStatus);
        // Writes into the user's follow info, so the user passed in must have one.
        this.user.getFollowInfo().setPushStatus(pushStatus);
    }

    public PushStatusListener(LiveNewAudienceEndFragment liveNewAudienceEndFragment, User user) {
        this.fragment = liveNewAudienceEndFragment;
        this.user = user;
    }
}
