/*
 * Computes a CHECK response for CONTACT from the login state, the contact binding's enabled and
 * authorized flags, and the AuthPolicy rules. The status carries those two flags and a needsAuth
 * flag that starts true and is cleared case by case.
 */
package app.ui;

import X._03KS;

public final class ContactAuthStrategy extends AuthStrategy {
    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        boolean loggedIn = ((LoginStateProvider) AccountServiceLocator.getAccountUserService()).isLogin();
        RelationManager manager = RelationManager.INSTANCE;
        boolean sysGranted = manager.getContactBinding().isEnabled();
        boolean isGranted = manager.getContactBinding().isAuthorized();
        boolean enabled = ctx.config.state.enabled;
        boolean needsAuth = true;
        // With the state enabled, logged-out users never need auth. Logged-in users don't need it
        // only when both flags are true and neither sync rule applies. Example: logged in with
        // authorized false gives true.
        if (enabled) {
            if (loggedIn) {
                if (sysGranted && isGranted) {
                    if ((ctx.config.state.enabled ? !AuthPolicy.isNewUserSettingsSyncAllowed(ctx)
                            : !AuthPolicy.isNewUserSettingsRemoveAllowed(ctx))
                            && (ctx.config.state.enabled ? !AuthPolicy.isContactSyncAllowed(ctx)
                            : !AuthPolicy.isSettingsRemoveAllowed(ctx))) {
                        needsAuth = false;
                    }
                }
            } else {
                needsAuth = false;
            }
            return new RelationAuthResponse(new RelationAuthStatus(sysGranted, isGranted, needsAuth, 8),
                    AuthActionType.CHECK);
        }
        // With the state disabled, the ternaries pick the remove rules. needsAuth stays true for a
        // logged-in user who is already authorized, or when either remove rule applies.
        if (loggedIn) {
            if (!isGranted) {
                if ((ctx.config.state.enabled ? !AuthPolicy.isNewUserSettingsSyncAllowed(ctx)
                        : !AuthPolicy.isNewUserSettingsRemoveAllowed(ctx))
                        && (ctx.config.state.enabled ? !AuthPolicy.isContactSyncAllowed(ctx)
                        : !AuthPolicy.isSettingsRemoveAllowed(ctx))) {
                    needsAuth = false;
                }
            }
        } else {
            needsAuth = false;
        }
        return new RelationAuthResponse(new RelationAuthStatus(sysGranted, isGranted, needsAuth, 8),
                AuthActionType.CHECK);
    }
}
