/*
 * Reacts to a notification-bell status change on a profile nav bar. It writes the new
 * post-notification status into the profile user and into the protocol's bell data, then pushes
 * that user back into the profile ability. The record-state, reset and tag hooks do nothing, or
 * return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ci.NavBarBellData;
import com.ss.android.ugc.profile.business.live.ProfileNavbarBellProtocol;
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility;

public final class BellStatusListener implements FeedScrollHost {
    public final ProfileNavbarBellProtocol protocol;

    public BellStatusListener(ProfileNavbarBellProtocol profileNavbarBellProtocol) {
        this.protocol = profileNavbarBellProtocol;
    }

    @Override
    public final BellStatusBundle getRecordState() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getTag() {
        return null;
    }

    /**
     * Only type 1 is handled; any other type returns without changing anything.
     */
    @Override
    public final void onStatusChanged(int type, int status) {
        User user;
        if (type == 1) {
            // The user comes from the UserProfileAbility found in the protocol's scope. If no
            // ability is found, user stays null.
            UserProfileAbility ability = AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(this.protocol), UserProfileAbility.class, null);
            if (ability != null) {
                user = ability.getUser();
                if (user != null) {
                    user.setPostNotificationStatus(status);
                }
            } else {
                user = null;
            }
            // The bell data is updated on its own, whether or not a user was found.
            NavBarBellData bellData = this.protocol.bellData;
            if (bellData != null) {
                bellData.setPostNotificationStatus(status);
            }
            // The ability is looked up a second time. updateUserWithState then receives the same
            // user, which is null when the first lookup found no ability or the ability had no
            // user.
            UserProfileAbility profileAbility = AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(this.protocol), UserProfileAbility.class, null);
            if (profileAbility != null) {
                profileAbility.updateUserWithState(user, LoadMode5.NORMAL);
            }
        }
    }
}
