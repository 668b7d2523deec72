/*
 * Routes account-change callbacks to one of two handlers chosen by kind, casting the untyped
 * target to the type that handler needs. Kind 0 drives an SdkLaunchTask: on action 3 it clears the
 * cached privacy settings. On actions 1 or 2 it does so only when no user is logged in, and then
 * relaunches with reason "switch_account". Kind 1 sets an AITheaterProfileRepository's profile
 * state to CameoHiddenState, and any other kind does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.privacy.sdk.SdkLaunchTask;
import com.ss.android.ugc.aweme.profile.model.User;

public class AccountResultListener8 implements AccountActionListener {

    public final int kind;

    public static final void handleAccountResult(AccountResultListener8 self, int action, boolean success, int code, User user) {
        // Actions 1 and 2 act only when the user service reports no login; when a user is logged
        // in the method returns without touching the cache or relaunching.
        if (action == 1 || action == 2) {
            AccountServiceHolder.INSTANCE.getClass();
            if (!AccountServiceHolder.getAccountService().getUserService().isLogin()) {
                ((SdkLaunchTask) self.target).settingsApi.getClass();
                PrivacyServiceLocator.getRestrictionRepository().getClass();
                PrivacySettingsCache.updateCache(null);
                PrivacySettingsCache.cachedSettings = null;
                ((SdkLaunchTask) self.target).launchWithReason("switch_account");
                return;
            }
            return;
        } else if (action != 3) {
            return;
        }
        ((SdkLaunchTask) self.target).settingsApi.getClass();
        PrivacyServiceLocator.getRestrictionRepository().getClass();
        PrivacySettingsCache.updateCache(null);
        PrivacySettingsCache.cachedSettings = null;
    }

    public static final void resetCameoState(AccountResultListener8 self, int type, boolean success, int userType, User user) {
        ((AITheaterProfileRepository) self.target).updateProfileState(CameoHiddenState.INSTANCE);
    }

    @Override
    public final void onAccountResult(int type, boolean logoutResult, int position, User user) {
        switch (this.kind) {
            case 0:
                handleAccountResult((AccountResultListener8) this, type, logoutResult, position, user);
                return;
            case 1:
                resetCameoState((AccountResultListener8) this, type, logoutResult, position, user);
                return;
            default:
                return;
        }
    }

    /**
     * target must match the type the chosen kind expects, or the cast inside the handler throws
     * ClassCastException when the callback fires.
     */
    public AccountResultListener8(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    public Object target;
}
