/*
 * Holds the suspended state of the service's avatar and sticker deletion, so that the call can
 * resume after a suspension point. On resume it stores the incoming result, flags the resume and
 * calls the same service method again, passing itself.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl;

/**
 * Continuation for {@link SocialAvatarServiceImpl#deleteSocialAvatarAndStickers}.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl", f = "SocialAvatarServiceImpl.kt", l = {799, 803}, m = "deleteSocialAvatarAndStickers")
public final class DeleteAvatarContinuation extends SuspendContinuationImpl {
    // Keeps a value that must survive a suspension between steps of the deletion.
    public Object first;
    public Object result;
    public int label;
    public final SocialAvatarServiceImpl service;

    public DeleteAvatarContinuation(SocialAvatarServiceImpl service, Continuation<? super DeleteAvatarContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.deleteSocialAvatarAndStickers$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resume of an existing frame rather than a
        // fresh call, following the Kotlin coroutine state-machine convention.
        this.label |= Integer.MIN_VALUE;
        Object deleted = this.service.deleteSocialAvatarAndStickers(this);
        TraceLogger.end("SocialAvatarServiceImpl@45de.deleteSocialAvatarAndStickers$1");
        return deleted;
    }
}
