/*
 * Suspension frame for the service's getState. It stores the resume point and the delivered
 * result, and on resume it re-enters getState with itself passed as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.FriendsNetworkBackedSocialAvatarFastFlowService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.FriendsNetworkBackedSocialAvatarFastFlowService", f = "FriendsNetworkBackedSocialAvatarFastFlowService.kt", l = {83}, m = "getState")
public final class FastFlowGetStateContinuation extends ContinuationImpl {
    public Object savedValue;
    // The low bits hold the resume point, and the sign bit set below marks a resumption rather
    // than a fresh call.
    public int label;
    // Keeps the value handed to invokeSuspend on this frame so the re-entered method can read it.
    public Object result;
    public final FriendsNetworkBackedSocialAvatarFastFlowService service;

    public FastFlowGetStateContinuation(FriendsNetworkBackedSocialAvatarFastFlowService friendsNetworkBackedSocialAvatarFastFlowService, Continuation<? super FastFlowGetStateContinuation> continuation) {
        super((Continuation) continuation);
        this.service = friendsNetworkBackedSocialAvatarFastFlowService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("FriendsNetworkBackedSocialAvatarFastFlowService@d1c1.getState$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns getState's outcome unchanged: either the finished result, or the suspended
        // marker if the call pauses again.
        Object outcome = this.service.getState(null, this);
        MethodTrace.end("FriendsNetworkBackedSocialAvatarFastFlowService@d1c1.getState$1");
        return outcome;
    }
}
