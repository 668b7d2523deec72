/*
 * Account listener that runs MigrationHelper.migrate and then cleanUp only when the login result
 * is 1; all other arguments are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultHandler implements AccountListener2 {
    @Override
    public final void onAccountResult(int loginResult, boolean acceptTerms, int gdprTransferPopupShown, User user) {

        if (loginResult == 1) {
            MigrationHelper.instance.getClass();

            MigrationHelper.migrate();
            MigrationHelper.cleanUp();
        }
    }
}
