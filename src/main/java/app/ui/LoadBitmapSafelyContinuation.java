/*
 * Holds the resumption state for SocialAvatarImageLoader.loadBitmapSafely. When resumed, it
 * records the incoming value, flags its label and calls that method again with itself as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarImageUtils", f = "SocialAvatarImageUtils.kt", l = {440}, m = "loadBitmapSafely")
public final class LoadBitmapSafelyContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SocialAvatarImageLoader loader;

    public LoadBitmapSafelyContinuation(SocialAvatarImageLoader socialAvatarImageLoader, Continuation<? super LoadBitmapSafelyContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = socialAvatarImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("SocialAvatarImageUtils@f00f.loadBitmapSafely$1");
        this.result = obj;
        // Setting the top bit keeps the state number in the low bits, e.g. a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both leading arguments; this object is passed last as the
        // continuation.
        Object loadBitmapSafely = this.loader.loadBitmapSafely(null, null, this);
        TraceLogger.method_end("SocialAvatarImageUtils@f00f.loadBitmapSafely$1");
        return loadBitmapSafely;
    }
}
