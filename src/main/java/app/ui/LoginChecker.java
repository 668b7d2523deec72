/*
 * Static check that fetches the account service per call and asks its user service whether a user
 * is logged in.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class LoginChecker {
    public static boolean isLoggedIn() {
        return ((IAccountService) ServiceManager.get().getService(IAccountService.class)).userService().isLogin();
    }
}
