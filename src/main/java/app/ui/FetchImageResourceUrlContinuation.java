/*
 * Holds the suspended state of the service's image resource URL fetch. When resumed, it stores the
 * resume value, sets the resume flag and calls fetchImageResourceUrl again with null as the first
 * argument and itself as the continuation, returning that call's result.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl;

/**
 * Continuation for {@link SocialAvatarServiceImpl#fetchImageResourceUrl}.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl", f = "SocialAvatarServiceImpl.kt", l = {319}, m = "fetchImageResourceUrl")
public final class FetchImageResourceUrlContinuation extends SuspendContinuationImpl {
    // The resume value, read by the service method when it re-enters.
    public Object result;
    public int label;
    public final SocialAvatarServiceImpl service;

    public FetchImageResourceUrlContinuation(SocialAvatarServiceImpl service, Continuation<? super FetchImageResourceUrlContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.fetchImageResourceUrl$1");
        this.result = obj;
        // The sign bit in label marks this as a resume, so the service method continues from its
        // saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object imageResourceUrl = this.service.fetchImageResourceUrl(null, this);
        TraceLogger.end("SocialAvatarServiceImpl@45de.fetchImageResourceUrl$1");
        return imageResourceUrl;
    }
}
