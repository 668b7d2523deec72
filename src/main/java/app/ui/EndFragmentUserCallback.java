/*
 * Adapts UserCallback to the audience-end fragment: each user delivered to showUser is handed to
 * the fragment to show as the share avatar.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class EndFragmentUserCallback implements UserCallback {
    public final LiveNewAudienceEndFragment fragment;

    public EndFragmentUserCallback(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
    }

    @Override
    public final void showUser(User user) {
        this.fragment.showShareUserAvatar(user);
    }
}
