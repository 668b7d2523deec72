/*
 * Resume frame for the creator's cropImageWithSlowPath call. On resumption it saves the incoming
 * value in result, marks label, and calls cropImageWithSlowPath again with a null input and itself
 * as the continuation. That call's return value, which may be the suspend marker or a final value,
 * is passed straight back up.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.network.SocialAvatarGenerator", f = "SocialAvatarGenerator.kt", l = {206}, m = "cropImageWithSlowPath$socialavatar_release")
public final class CropImageWithSlowPathContinuation extends SuspendContinuationImpl {
    public Object result;
    public final SocialAvatarCreator creator;
    public int label;

    public CropImageWithSlowPathContinuation(SocialAvatarCreator socialAvatarCreator, Continuation<? super CropImageWithSlowPathContinuation> continuation) {
        super(continuation);
        this.creator = socialAvatarCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarGenerator@55bc.cropImageWithSlowPath$1");
        this.result = obj;
        // The sign bit in label signals a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        Object objCropImageWithSlowPath = this.creator.cropImageWithSlowPath(null, this);
        TraceLogger.end("SocialAvatarGenerator@55bc.cropImageWithSlowPath$1");
        return objCropImageWithSlowPath;
    }
}
