/*
 * Resumption frame for ManageOrgPermissionsApi.resendInvite, which holds the label and delivered
 * value until the method is re-entered.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {98}, m = "resendInvite")
public final class ManageOrgResendInviteContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgResendInviteContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgResendInviteContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only this re-entry and ends whatever resendInvite returns.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.resendInvite$1");
        this.result = obj;
        // The sign bit marks the frame as resumed so its saved state is used.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null and this frame, and passes the method's result straight back.
        Object resendInvite = this.api.resendInvite(null, this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.resendInvite$1");
        return resendInvite;
    }
}
