/*
 * Resume frame for the manager's getSocialAvatarImageXAuthKey call. On resumption it saves the
 * incoming value in result, sets the sign bit of label to mark a re-entry, and calls
 * getSocialAvatarImageXAuthKey with itself. The call's return value is passed back unchanged, and
 * the whole step is bracketed by trace begin and end markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.repo.SocialAvatarCreationRepo", f = "SocialAvatarCreationRepo.kt", l = {141}, m = "getSocialAvatarImageXAuthKey$socialavatar_release")
public final class ImageXAuthKeyContinuation extends SuspendContinuationImpl {
    public Object result;
    public final SocialAvatarManager manager;
    public int label;

    public ImageXAuthKeyContinuation(SocialAvatarManager repo, Continuation<? super ImageXAuthKeyContinuation> continuation) {
        super(continuation);
        this.manager = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarCreationRepo@282d.getSocialAvatarImageXAuthKey$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objGetSocialAvatarImageXAuthKey = this.manager.getSocialAvatarImageXAuthKey(this);
        TraceLogger.end("SocialAvatarCreationRepo@282d.getSocialAvatarImageXAuthKey$1");
        return objGetSocialAvatarImageXAuthKey;
    }
}
