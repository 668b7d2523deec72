/*
 * Resumption frame for ManageOrgPermissionsApi.checkIDV, a suspending method whose only parameter
 * is its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi", f = "ManageOrgPermissionsApi.kt", l = {69}, m = "checkIDV")
public final class ManageOrgCheckIdvContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ManageOrgPermissionsApi api;

    public ManageOrgCheckIdvContinuation(ManageOrgPermissionsApi manageOrgPermissionsApi, Continuation<? super ManageOrgCheckIdvContinuation> continuation) {
        super((Continuation) continuation);
        this.api = manageOrgPermissionsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers this re-entry alone and ends once checkIDV returns.
        TraceLogger.begin("ManageOrgPermissionsApi@a2ce.checkIDV$1");
        this.result = obj;
        // The sign bit tells checkIDV that it is being resumed and should reuse this frame.
        this.label |= Integer.MIN_VALUE;
        // Because checkIDV takes no other arguments, the frame is the whole call; its label picks
        // the resume point.
        Object checkIDV = this.api.checkIDV(this);
        TraceLogger.end("ManageOrgPermissionsApi@a2ce.checkIDV$1");
        return checkIDV;
    }
}
