/*
 * Holds the suspended state of the service's avatar task status fetch, so the call can resume
 * after its suspension point. On resume it records the result, flags the resume in label and
 * re-enters fetchAvatarTaskStatus with itself, returning whatever that call yields.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl;

/**
 * Continuation for {@link SocialAvatarServiceImpl#fetchAvatarTaskStatus}.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl", f = "SocialAvatarServiceImpl.kt", l = {351}, m = "fetchAvatarTaskStatus")
public final class FetchAvatarTaskStatusContinuation extends SuspendContinuationImpl {
    // The value the suspended call is resumed with, read when the service method re-enters.
    public Object result;
    public int label;
    public final SocialAvatarServiceImpl service;

    public FetchAvatarTaskStatusContinuation(SocialAvatarServiceImpl service, Continuation<? super FetchAvatarTaskStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.fetchAvatarTaskStatus$1");
        this.result = obj;
        // The sign bit tells the re-entered method that this continuation is being resumed, not
        // freshly created, as the Kotlin coroutine convention requires.
        this.label |= Integer.MIN_VALUE;
        Object taskStatus = this.service.fetchAvatarTaskStatus(this);
        TraceLogger.end("SocialAvatarServiceImpl@45de.fetchAvatarTaskStatus$1");
        return taskStatus;
    }
}
