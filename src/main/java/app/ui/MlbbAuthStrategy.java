/*
 * Builds a CHECK response for MLBB from the login state, the stored token status and the
 * disclosure flag of MlbbPlatformRepository.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.SocialPlatformTokenStatus;

import X._03KS;

public final class MlbbAuthStrategy extends AuthStrategy {
    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        boolean loggedIn = ((LoginStateProvider) AccountServiceLocator.getAccountUserService()).isLogin();
        MlbbPlatformRepository repo = MlbbPlatformRepository.INSTANCE;
        Integer tokenStatus = repo.getTokenStatus();
        // A missing token status counts as not granted, and so does any value other than
        // STATUS_VALID's.
        boolean isGranted = tokenStatus != null
                && tokenStatus == SocialPlatformTokenStatus.STATUS_VALID.getValue();
        boolean isDisclosure = repo.isDisclosureEnabled();
        // Enabled: logged-in users need auth unless both granted and disclosure hold, so granted
        // without disclosure gives true. Disabled: logged in with disclosure on.
        RelationAuthResponse responseModel = ctx.config.state.enabled
                ? new RelationAuthResponse(new RelationAuthStatus(isGranted, isDisclosure,
                                loggedIn && (!isGranted || !isDisclosure), 8),
                                AuthActionType.CHECK)
                : new RelationAuthResponse(new RelationAuthStatus(isGranted, isDisclosure,
                                loggedIn && isDisclosure, 8),
                                AuthActionType.CHECK);

        return responseModel;
    }
}
