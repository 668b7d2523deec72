/*
 * Continuation holding the suspended state of AvatarTaskPoller.getTaskStatus. When resumed it
 * saves the incoming result, flags label, and calls getTaskStatus again with a null first argument
 * and itself, returning the poller's result unchanged. taskKey is a mutable slot for a TaskKey
 * kept with this suspended call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.UserNetworkBackedSocialAvatarFastFlowService", f = "NetworkBackedSocialAvatarFastFlowService.kt", l = 231, m = "getSocialAvatarTaskStatus")
public final class GetTaskStatusContinuation extends SuspendContinuationImpl {
    public TaskKey taskKey;
    public final AvatarTaskPoller service;
    public Object result;
    public int label;

    public GetTaskStatusContinuation(AvatarTaskPoller avatarTaskPoller, SuspendContinuation<? super GetTaskStatusContinuation> continuation) {
        super(continuation);
        this.service = avatarTaskPoller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserNetworkBackedSocialAvatarFastFlowService@5f99.getSocialAvatarTaskStatus$1");
        this.result = obj;
        // Sign bit of label marks this call as a resumption, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object taskStatus = this.service.getTaskStatus(null, this);
        TraceLogger.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.getSocialAvatarTaskStatus$1");
        return taskStatus;
    }
}
