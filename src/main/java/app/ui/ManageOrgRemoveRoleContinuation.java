/*
 * Resumption frame for ManageOrgPermissionsApi.removeRole: it stores the delivered value and
 * re-enters removeRole with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {134}, m = "removeRole")
public final class ManageOrgRemoveRoleContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgRemoveRoleContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgRemoveRoleContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section is scoped to this single resumption and closes after removeRole
        // returns or suspends.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.removeRole$1");
        this.result = obj;
        // The sign bit lets removeRole recognise a resumed frame.
        this.label |= Integer.MIN_VALUE;
        // Null fills the role parameter; the frame's label decides where the method continues.
        Object removeRole = this.api.removeRole(null, this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.removeRole$1");
        return removeRole;
    }
}
