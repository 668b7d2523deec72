/*
 * Builds a CHECK response for EMAIL. Its status carries whether the account is email-authorized,
 * whether email disclosure is on, and a needs-auth flag that depends on the enabled state.
 */
package app.ui;

import com.ss.android.ugc.aweme.AccountUserService;

import X._03KS;

public final class EmailAuthStrategy extends AuthStrategy {
    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        boolean loggedIn = ((LoginStateProvider) AccountServiceLocator.getAccountUserService()).isLogin();
        SocialPlatformRepository repo = SocialPlatformRepository.INSTANCE;
        boolean isGranted = ((AccountUserService) AccountServiceLocator.getAccountUserService()).isEmailAuthorized();
        boolean isDisclosure = repo.isDisclosureEnabled();
        boolean contactBound = RelationManager.INSTANCE.getContactBinding().isBound();
        boolean contactOnly = AuthServiceProxy.INSTANCE.getPlatformPermission(ContactSource.CONTACT).isDisclosureEnabled();
        // Enabled: auth is needed only for a logged-in user missing authorization or disclosure,
        // with the contact binding bound and CONTACT disclosure off. For example, authorized,
        // disclosure off, bound and CONTACT off give true. Disabled: logged in and disclosure on.
        RelationAuthResponse responseModel = ctx.config.state.enabled
                ? new RelationAuthResponse(new RelationAuthStatus(isGranted, isDisclosure,
                                loggedIn && (!isGranted || !isDisclosure) && contactBound && !contactOnly,
                                8),
                                AuthActionType.CHECK)
                : new RelationAuthResponse(new RelationAuthStatus(isGranted, isDisclosure,
                                loggedIn && isDisclosure, 8),
                                AuthActionType.CHECK);

        return responseModel;
    }
}
