/*
 * Suspension frame for the service's queryState. It stores the resume point and the result
 * delivered on resume, then calls queryState again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.FriendsNetworkBackedSocialAvatarFastFlowService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.FriendsNetworkBackedSocialAvatarFastFlowService", f = "FriendsNetworkBackedSocialAvatarFastFlowService.kt", l = {37}, m = "queryState")
public final class FastFlowQueryStateContinuation extends ContinuationImpl {
    // Resume point; setting the sign bit in invokeSuspend flags this as a resumption instead of a
    // new call.
    public int label;
    // The value passed into invokeSuspend, kept here for the re-entered method.
    public Object result;
    public final FriendsNetworkBackedSocialAvatarFastFlowService service;

    public FastFlowQueryStateContinuation(FriendsNetworkBackedSocialAvatarFastFlowService friendsNetworkBackedSocialAvatarFastFlowService, Continuation<? super FastFlowQueryStateContinuation> continuation) {
        super((Continuation) continuation);
        this.service = friendsNetworkBackedSocialAvatarFastFlowService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("FriendsNetworkBackedSocialAvatarFastFlowService@d1c1.queryState$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The trace section wraps only this re-entry, and whatever queryState returns, whether a
        // final value or the suspended marker, goes straight back to the caller.
        Object outcome = this.service.queryState(null, this);
        MethodTrace.end("FriendsNetworkBackedSocialAvatarFastFlowService@d1c1.queryState$1");
        return outcome;
    }
}
