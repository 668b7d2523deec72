/*
 * Listener that forwards each selected User straight to the fragment's bindShareUser, keeping no
 * state besides the fragment reference.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;

public final class AudienceEndUserListener implements UserSelectListener {
    public final LiveNewAudienceEndFragmentV2 fragment;

    public AudienceEndUserListener(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public final void onUserSelected(User user) {
        this.fragment.bindShareUser(user);
    }
}
