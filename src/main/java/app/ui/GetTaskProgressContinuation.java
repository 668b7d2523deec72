/*
 * Continuation holding the suspended state of AvatarTaskPoller.fetchTaskProgress. When resumed it
 * saves the incoming result, flags label, and calls fetchTaskProgress again with itself, so the
 * poller can pick up from that saved state; the poller's return value is passed straight back.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.UserNetworkBackedSocialAvatarFastFlowService", f = "NetworkBackedSocialAvatarFastFlowService.kt", l = 243, m = "getSocialAvatarTaskProgressOrError")
public final class GetTaskProgressContinuation extends SuspendContinuationImpl {
    public final AvatarTaskPoller service;
    public Object result;
    public int label;

    public GetTaskProgressContinuation(AvatarTaskPoller avatarTaskPoller, SuspendContinuation<? super GetTaskProgressContinuation> continuation) {
        super(continuation);
        this.service = avatarTaskPoller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserNetworkBackedSocialAvatarFastFlowService@5f99.getSocialAvatarTaskProgressOrError$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention that marks this call as a
        // resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object fetchTaskProgress = this.service.fetchTaskProgress(this);
        TraceLogger.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.getSocialAvatarTaskProgressOrError$1");
        return fetchTaskProgress;
    }
}
