/*
 * Holds the resumption state for SocialAvatarImageLoader.obtainCompiledAvatar. Besides the label
 * it has two ValueBox slots and two object slots. When resumed, it stores the incoming value,
 * flags the label and calls that method again with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarImageUtils", f = "SocialAvatarImageUtils.kt", l = {325}, m = "obtainCompiledAvatar")
public final class ObtainCompiledAvatarContinuation extends SuspendContinuationImpl {
    public ValueBox avatarRef;
    public ValueBox bitmapRef;
    public Object holder;
    public Object result;
    public int label;
    public final SocialAvatarImageLoader loader;

    public ObtainCompiledAvatarContinuation(SocialAvatarImageLoader socialAvatarImageLoader, Continuation<? super ObtainCompiledAvatarContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = socialAvatarImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("SocialAvatarImageUtils@f00f.obtainCompiledAvatar$1");
        // Unlike the other continuations here, the resumed value goes into holder, and result is
        // left untouched.
        this.holder = obj;
        // Only the top bit is added; e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // All four leading arguments are null; this object is passed last.
        Object obtainCompiledAvatar = this.loader.obtainCompiledAvatar(null, null, null, null, this);
        TraceLogger.method_end("SocialAvatarImageUtils@f00f.obtainCompiledAvatar$1");
        return obtainCompiledAvatar;
    }
}
