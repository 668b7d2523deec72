/*
 * Holds the resumption state for SocialAvatarImageLoader.obtainStoryCanvas. Besides result and
 * label it has slots for a preview item, a preview size, a style and a holder, which this class
 * never writes itself. When resumed, it calls that method again with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarImageUtils", f = "SocialAvatarImageUtils.kt", l = {358, 366}, m = "obtainStoryCanvas")
public final class ObtainStoryCanvasContinuation extends SuspendContinuationImpl {
    public Object holder;
    public Object result;
    public int label;
    public SocialAvatarPreviewItem previewItem;
    public Object previewSize;
    public StyleOption state;
    public final SocialAvatarImageLoader loader;

    public ObtainStoryCanvasContinuation(SocialAvatarImageLoader socialAvatarImageLoader, Continuation<? super ObtainStoryCanvasContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = socialAvatarImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("SocialAvatarImageUtils@f00f.obtainStoryCanvas$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Passes null for all four leading arguments; this object goes last.
        Object obtainStoryCanvas = this.loader.obtainStoryCanvas(null, null, null, null, this);
        TraceLogger.method_end("SocialAvatarImageUtils@f00f.obtainStoryCanvas$1");
        return obtainStoryCanvas;
    }
}
