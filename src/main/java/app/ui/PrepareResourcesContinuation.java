/*
 * Holds the suspended state of the card resource manager's prepareResources. Two saved locals
 * survive its suspension. On resume it records the resume value, sets the resume flag and calls
 * prepareResources again with itself, returning whatever that call yields.
 */
package app.ui;

/**
 * Continuation for {@link CardResourceManager#prepareResources}.
 * Participates in the Kotlin coroutine chain for asset download.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadHelper", f = "SocialAvatarDownloadHelper.kt", l = {195}, m = "prepareResources")
public final class PrepareResourcesContinuation extends SuspendContinuationImpl {
    // Saved locals, restored by prepareResources when it continues after suspending.
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final CardResourceManager manager;

    public PrepareResourcesContinuation(CardResourceManager manager, Continuation<? super PrepareResourcesContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarDownloadHelper@2edb.prepareResources$1");
        this.result = obj;
        // Setting the sign bit marks this frame as resumed under the Kotlin coroutine convention,
        // rather than a new entry.
        this.label |= Integer.MIN_VALUE;
        Object prepareResources = this.manager.prepareResources(this);
        TraceLogger.end("SocialAvatarDownloadHelper@2edb.prepareResources$1");
        return prepareResources;
    }
}
