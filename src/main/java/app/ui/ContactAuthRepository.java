/*
 * Drives the CONTACT step. A disabled state or an ungranted cached check collects a
 * ContactSyncTask flow, while a granted cached check syncs at once and returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.api.AuthApiService;
import com.ss.android.ugc.aweme.relation.auth.api.IAuthApi;

import X._03KS;

public final class ContactAuthRepository extends AuthRepository {

    public final IAuthApi authApi = AuthApiService.INSTANCE;

    public ContactAuthRepository() {
    }

    public final NullSafeFlow createFlow(RelationAuthContext ctx, boolean enabled) {
        boolean removeAllowed = AuthPolicy.isNewUserSettingsRemoveAllowed(ctx);
        boolean contactSync = true;
        // Off whenever the new-user remove rule holds; otherwise on if the new-user sync rule
        // holds or EMAIL disclosure is already enabled.
        boolean emailSync = !removeAllowed && (AuthPolicy.isNewUserSettingsSyncAllowed(ctx)
                ? true
                : AuthServiceProxy.INSTANCE.getPlatformPermission(ContactSource.EMAIL).isDisclosureEnabled());
        boolean settingsRemove = AuthPolicy.isSettingsRemoveAllowed(ctx);
        // Example: sync enabled, source SETTINGS_REMOVE and the settings flag set give false; when
        // no rule holds, the value mirrors CONTACT disclosure.
        if (settingsRemove) {
            contactSync = false;
        } else if (!AuthPolicy.isContactSyncAllowed(ctx)) {
            contactSync = AuthServiceProxy.INSTANCE.getPlatformPermission(ContactSource.CONTACT).isDisclosureEnabled();
        }

        return new NullSafeFlow<>(new ContactSyncTask(enabled, ctx, this, emailSync, contactSync, null));
    }

    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        Object result;
        if (!ctx.config.state.enabled) {
            result = FlowUtils.collectFlow(this.createFlow(ctx, false), cont);
            return result;
        }

        if (ctx.cachedResponse.status.granted) {
            // Runs SyncAction before returning the cached response with its step changed to SYNC.
            new SyncAction(ctx).run(null);
            result = RelationAuthResponse.withStep(ctx.cachedResponse, AuthActionType.SYNC);
            return result;
        }

        result = FlowUtils.collectFlow(this.createFlow(ctx, true), cont);
        return result;
    }
}
