/*
 * Account result listener, shared through one static instance. It refreshes FeatureFlagHolder12
 * after a successful result of type 1, 2 or 3, and does nothing while AccountRefreshSwitch is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Account result handler that triggers a refresh on successful results
 */
public final class AccountLoginListener implements AccountListener2 {

    public static final AccountLoginListener instance = new AccountLoginListener();

    @Override
    public void onAccountResult(int resultType, boolean success, int errorCode, User user) {
        if (!AccountRefreshSwitch.isEnabled()) {
            return;
        }
        // errorCode and user are never read. A successful type 4, or a failure of any type, leaves
        // the flags unrefreshed.
        boolean validResultType = resultType == 3 || resultType == 1 || resultType == 2;
        if (success && validResultType) {
            FeatureFlagHolder12.instance.refresh();
        }
    }
}
