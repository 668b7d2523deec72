/*
 * A user-update callback for the nav-bar bell that forwards the updated user to the profile
 * ability in the protocol's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.live.ProfileNavbarBellProtocol;
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility;

public final class NavbarBellUserCallback implements DisplayUi {
    public final ProfileNavbarBellProtocol protocol;

    public NavbarBellUserCallback(ProfileNavbarBellProtocol profileNavbarBellProtocol) {
        this.protocol = profileNavbarBellProtocol;
    }

    @Override
    public final void onUserUpdated(User user) {
        UserProfileAbility ability = AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(this.protocol), UserProfileAbility.class, null);
        if (ability != null) {
            ability.updateUserWithState(user, LoadMode5.NORMAL);
        }
    }
}
