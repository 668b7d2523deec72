/*
 * Login callback. On success it checks the account service again: if the user is logged in it
 * calls FollowUpTracker.track, otherwise it reports not logged in to the redirect listener's
 * callback. Cancel does nothing.
 */
package app.ui;

public final class LoginSuccessCallback implements LoginCallback {
    public final LoginRedirectTarget redirectTarget;

    public LoginSuccessCallback(LoginRedirectListener loginRedirectListener) {
        this.redirectTarget = loginRedirectListener;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        LoginRedirectTarget loginRedirectTarget = this.redirectTarget;
        // A null redirect target skips both branches, including the tracking.
        if (loginRedirectTarget != null) {
            // The cast in the else branch holds because the constructor accepts only a
            // LoginRedirectListener.
            if (ServiceLocator30.get().getAccountService().isLogin()) {
                FollowUpTracker.track();
            } else {
                ((LoginRedirectListener) loginRedirectTarget).callback.onNotLoggedIn();
            }
        }
    }
}
