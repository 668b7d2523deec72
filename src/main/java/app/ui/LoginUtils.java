/*
 * Treats the user as logged in whenever the IM service does not require login; otherwise it asks
 * the account service's session.
 */
package app.ui;

public final class LoginUtils {
    public static boolean isLoggedIn() {
        if (!IMServiceProvider.getInstance().isLoginRequired()) {
            return true;
        }
        return ((UserSession3) ServiceLocator15.accountService.get()).isLogin();
    }
}
