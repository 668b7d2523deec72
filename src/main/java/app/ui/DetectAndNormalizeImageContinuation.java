/*
 * Resume frame for the creator's detectAndNormalizeImage call. Each resumption stores the incoming
 * value in result, sets the sign bit of label, and calls detectAndNormalizeImage again with null,
 * null, false, false, null and this frame. The input, extra, startTime, scale, allowFallback and
 * normalize fields are not written in this class.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.network.SocialAvatarGenerator", f = "SocialAvatarGenerator.kt", l = {303}, m = "detectAndNormalizeImage$socialavatar_release")
public final class DetectAndNormalizeImageContinuation extends SuspendContinuationImpl {
    public Object input;
    public Object extra;
    public long startTime;
    public float scale;
    public boolean allowFallback;
    public boolean normalize;
    public final SocialAvatarCreator creator;
    public Object result;
    public int label;

    public DetectAndNormalizeImageContinuation(SocialAvatarCreator socialAvatarCreator, Continuation<? super DetectAndNormalizeImageContinuation> continuation) {
        super(continuation);
        this.creator = socialAvatarCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarGenerator@55bc.detectAndNormalizeImage$1");
        this.result = obj;
        // Marks the frame as resumed so the re-entered call uses this frame's saved fields instead
        // of the placeholder null and false arguments.
        this.label |= Integer.MIN_VALUE;
        Object objDetectAndNormalizeImage = this.creator.detectAndNormalizeImage(null, null, false, false, null, this);
        TraceLogger.end("SocialAvatarGenerator@55bc.detectAndNormalizeImage$1");
        return objDetectAndNormalizeImage;
    }
}
