/*
 * Continuation state for PageLoadTracker.fetchAndReport. It holds the saved result and start time
 * across a suspension. On resume it stores the incoming value and re-enters fetchAndReport with
 * itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.showcase.showcase.ShowcasePrefetchEntity", f = "ShowcaseNativePrefetchManager.kt", l = 165, m = "requestWithTrack")
public final class RequestWithTrackContinuation extends SuspendContinuationImpl {
    public Object result;
    /**
     * Kept in the continuation so it survives the suspension.
     */
    public long startTime;
    public Object resumeResult;
    public int label;
    public final PageLoadTracker entity;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShowcasePrefetchEntity@b8f7.requestWithTrack$1");
        this.resumeResult = obj;
        // flags the call as resumed so the suspend function continues from its saved state
        this.label |= 0x80000000;
        // On resume only this continuation is passed; the other three arguments are null.
        Object obj2 = entity.fetchAndReport(null, null, this, null);
        TraceLogger.end("ShowcasePrefetchEntity@b8f7.requestWithTrack$1");
        return obj2;
    }

    public RequestWithTrackContinuation(PageLoadTracker tracker, Continuation<? super RequestWithTrackContinuation> completion) {
        super((Continuation) completion);
        this.entity = tracker;
    }
}
