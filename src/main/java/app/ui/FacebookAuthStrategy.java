/*
 * Builds a CHECK response for FACEBOOK from the login state and the enabled and authorized flags
 * of the getFacebookBinding binding, reported as-is.
 */
package app.ui;

import X._03KS;

public final class FacebookAuthStrategy extends AuthStrategy {
    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        boolean loggedIn = ((LoginStateProvider) AccountServiceLocator.getAccountUserService()).isLogin();
        RelationManager rep = RelationManager.INSTANCE;
        boolean sysGranted = rep.getFacebookBinding().isEnabled();
        boolean isGranted = rep.getFacebookBinding().isAuthorized();
        // Enabled: logged-in users need auth unless both flags are true, so enabled true with
        // authorized false gives true. Disabled: auth is needed only when the user is logged in
        // and already authorized.
        RelationAuthResponse responseModel = ctx.config.state.enabled
                ? new RelationAuthResponse(new RelationAuthStatus(sysGranted, isGranted,
                                loggedIn && (!sysGranted || !isGranted),
                                8),
                                AuthActionType.CHECK)
                : new RelationAuthResponse(new RelationAuthStatus(sysGranted, isGranted,
                                loggedIn && isGranted, 8),
                                AuthActionType.CHECK);

        return responseModel;
    }
}
