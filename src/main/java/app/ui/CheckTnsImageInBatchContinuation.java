/*
 * Resume frame for the creator's tnsCheck call. When resumed, it stores the incoming value in
 * result and re-enters tnsCheck, passing null for each regular argument and itself as the
 * continuation. The batch, initialResult and imageUrl fields are not written here. Trace begin and
 * end markers wrap each re-entry.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.network.SocialAvatarGenerator", f = "SocialAvatarGenerator.kt", l = {868}, m = "checkTnsImageInBatch$socialavatar_release")
public final class CheckTnsImageInBatchContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object batch;
    public long initialResult;
    public final SocialAvatarCreator creator;
    public StartMethod imageUrl;
    public int label;

    public CheckTnsImageInBatchContinuation(SocialAvatarCreator socialAvatarCreator, Continuation<? super CheckTnsImageInBatchContinuation> continuation) {
        super(continuation);
        this.creator = socialAvatarCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarGenerator@55bc.checkTnsImageInBatch$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering tnsCheck, so that call can tell it is
        // being resumed with this frame rather than started fresh.
        this.label |= Integer.MIN_VALUE;
        Object objTnsCheck = this.creator.tnsCheck(null, null, null, this);
        TraceLogger.end("SocialAvatarGenerator@55bc.checkTnsImageInBatch$1");
        return objTnsCheck;
    }
}
