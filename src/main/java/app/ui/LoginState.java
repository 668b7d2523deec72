/*
 * Reports whether the account service considers the user logged in.
 */
package app.ui;

public final class LoginState {
    public static final boolean isLoggedIn() {
        return ServiceLocator30.getLocator().getAccountService().isLogin();
    }
}
