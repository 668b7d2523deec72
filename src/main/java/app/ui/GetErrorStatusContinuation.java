/*
 * Resume frame for the creator's failure-reason lookup. Each time it is resumed, it stores the
 * incoming value in result, sets the sign bit of label, and calls getFailureReason with itself as
 * the only argument. That call's return value is handed back as is, and the call is wrapped in
 * trace markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.network.SocialAvatarGenerator", f = "SocialAvatarGenerator.kt", l = {167}, m = "getErrorStatus$socialavatar_release")
public final class GetErrorStatusContinuation extends SuspendContinuationImpl {
    public final SocialAvatarCreator creator;
    public Object result;
    public int label;

    public GetErrorStatusContinuation(SocialAvatarCreator socialAvatarCreator, Continuation<? super GetErrorStatusContinuation> continuation) {
        super(continuation);
        this.creator = socialAvatarCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarGenerator@55bc.getErrorStatus$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFailureReason = this.creator.getFailureReason(this);
        TraceLogger.end("SocialAvatarGenerator@55bc.getErrorStatus$1");
        return objFailureReason;
    }
}
