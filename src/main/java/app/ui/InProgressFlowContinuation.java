/*
 * Continuation holding the suspended state of AvatarTaskPoller.inProgressFlow. When resumed it
 * saves the incoming result, flags label and calls inProgressFlow again with itself, so the poller
 * can continue from its saved state; whatever the poller returns is passed back.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.UserNetworkBackedSocialAvatarFastFlowService", f = "NetworkBackedSocialAvatarFastFlowService.kt", l = {178, 187, 188, 191, 194, 195}, m = "inProgressFlow")
public final class InProgressFlowContinuation extends SuspendContinuationImpl {
    public final AvatarTaskPoller service;
    public Object result;
    public int label;

    public InProgressFlowContinuation(AvatarTaskPoller avatarTaskPoller, SuspendContinuation<? super InProgressFlowContinuation> continuation) {
        super(continuation);
        this.service = avatarTaskPoller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserNetworkBackedSocialAvatarFastFlowService@5f99.inProgressFlow$1");
        this.result = obj;
        // Sign bit of label marks this call as a resumption, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object inProgressFlow = this.service.inProgressFlow(this);
        TraceLogger.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.inProgressFlow$1");
        return inProgressFlow;
    }
}
