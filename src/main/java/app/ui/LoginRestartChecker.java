/*
 * Restart is skipped on the skip flag, for a new user, or for a LOGIN auth type.
 */
package app.ui;

public final class LoginRestartChecker {
    public static final boolean shouldSkipRestart(AuthContext authContext) {
        return authContext.extras.getBoolean("need_skip_restart") || AccountServiceLocator.getAccountService().isNewUser() || authContext.authType == AuthType.LOGIN;
    }
}
