/*
 * A user-update callback for the header follow component that refreshes the profile ability with
 * the component's current user.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility;
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent;

public final class HeaderFollowCallback implements DisplayUi {
    public final HeaderCTAFollowComponent component;

    public HeaderFollowCallback(HeaderCTAFollowComponent component) {
        this.component = component;
    }

    @Override
    public final void onUserUpdated(User user) {
        UserProfileAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), UserProfileAbility.class, null);
        if (ability != null) {
            ability.updateUserWithState(this.component.currentUser(), LoadMode5.NORMAL);
        }
    }
}
