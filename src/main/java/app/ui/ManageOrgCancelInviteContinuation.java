/*
 * Resumption frame for ManageOrgPermissionsApi.cancelInvite: it holds the label and delivered
 * value, then re-enters cancelInvite with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {110}, m = "cancelInvite")
public final class ManageOrgCancelInviteContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgCancelInviteContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgCancelInviteContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section spans only this resumption and closes whether the call finishes or
        // suspends again.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.cancelInvite$1");
        this.result = obj;
        // The sign bit flags the frame as resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        // The frame's stored label, not the null argument, steers where cancelInvite resumes.
        Object cancelInvite = this.api.cancelInvite(null, this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.cancelInvite$1");
        return cancelInvite;
    }
}
