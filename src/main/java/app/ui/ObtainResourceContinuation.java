/*
 * Holds the suspended state of the card resource manager's obtainResource, which has several
 * suspension points. The listener and request survive between them. On resume it stores the
 * result, flags the resume and calls obtainResource again with itself, returning that call's
 * result.
 */
package app.ui;

/**
 * Continuation for {@link CardResourceManager#obtainResource}.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadHelper", f = "SocialAvatarDownloadHelper.kt", l = {316, 326, 328}, m = "obtainResource")
public final class ObtainResourceContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    // Locals that are kept across suspensions so that each later step of obtainResource can reuse
    // them.
    public ResourceListener2 listener;
    public DownloadRequest3 request;
    public final CardResourceManager manager;

    public ObtainResourceContinuation(CardResourceManager manager, Continuation<? super ObtainResourceContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarDownloadHelper@2edb.obtainResource$1");
        this.result = obj;
        // The sign bit tells obtainResource this is a resume, so it continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        Object obtainResource = this.manager.obtainResource(null, null, this);
        TraceLogger.end("SocialAvatarDownloadHelper@2edb.obtainResource$1");
        return obtainResource;
    }
}
