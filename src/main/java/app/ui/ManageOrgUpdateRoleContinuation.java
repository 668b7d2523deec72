/*
 * Resumption frame for ManageOrgPermissionsApi.updateRole: it keeps the label and delivered value
 * and then calls updateRole again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {122}, m = "updateRole")
public final class ManageOrgUpdateRoleContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgUpdateRoleContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgUpdateRoleContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets only this re-entry and closes whether the call completes or
        // suspends.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.updateRole$1");
        this.result = obj;
        // Setting the sign bit tells updateRole that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        // Null and 0 fill the two value parameters; the result, final or suspended, is returned
        // unchanged.
        Object updateRole = this.api.updateRole(null, 0, this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.updateRole$1");
        return updateRole;
    }
}
