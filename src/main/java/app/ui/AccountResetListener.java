/*
 * Reacts to any account result by clearing LiveTabPermissionManager's static podcast flag; all
 * four arguments are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResetListener implements AccountListener2 {
    @Override
    public final void onAccountResult(int accountState, boolean isActive, int region, User user) {
        LiveTabPermissionManager.livePodcastAllowed = false;
    }
}
