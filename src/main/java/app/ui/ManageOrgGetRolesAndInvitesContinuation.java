/*
 * Resumption frame for ManageOrgPermissionsApi.getRolesAndInvites, which takes only its
 * continuation; the frame keeps the label and delivered value across suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {57}, m = "getRolesAndInvites")
public final class ManageOrgGetRolesAndInvitesContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgGetRolesAndInvitesContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgGetRolesAndInvitesContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets just this re-entry and closes whether it completes or
        // suspends.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.getRolesAndInvites$1");
        this.result = obj;
        // Setting the sign bit marks the frame as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's result unchanged, either the final value or the suspension marker.
        Object rolesAndInvites = this.api.getRolesAndInvites(this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.getRolesAndInvites$1");
        return rolesAndInvites;
    }
}
