/*
 * Resumption frame for ManageOrgPermissionsApi.sendInvite, which takes three values plus its
 * continuation; on completion the frame records the value and re-enters.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {81}, m = "sendInvite")
public final class ManageOrgSendInviteContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgSendInviteContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgSendInviteContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers this resumption alone and closes once sendInvite returns.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.sendInvite$1");
        this.result = obj;
        // The sign bit flags a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        // Zero and two nulls fill the value parameters; the frame's label picks the resume point.
        Object sendInvite = this.api.sendInvite(0, null, null, this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.sendInvite$1");
        return sendInvite;
    }
}
