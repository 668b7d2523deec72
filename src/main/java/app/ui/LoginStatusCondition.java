/*
 * Feature flag "login_status" that is on when the account service, looked up through
 * ServiceManager on each check, reports a logged-in account state.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class LoginStatusCondition extends FeatureFlag {
    public static final LoginStatusCondition INSTANCE = new LoginStatusCondition();

    @Override
    public final String getName() {
        return "login_status";
    }

    @Override
    public final boolean isEnabled() {
        return ServiceManager.get().getService(IAccountService.class).getAccountState().isLogin();
    }
}
