/*
 * Suspended frame of BulletinBoardPreloader.preloadItemListAndSave, which keeps a preload task and
 * data between suspensions. Resuming stores the result, flags the frame and calls the method again
 * with itself as the continuation, with trace markers around the call.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.periodic.BulletinPreloadManager", f = "BulletinItemListPeriodicRequestHandler.kt", l = {100, 110}, m = "preloadItemListAndSave")
/* compiled from: BulletinItemListPeriodicRequestHandler.kt */
public final class PreloadItemListContinuation extends SuspendContinuationImpl {
    public Object data;
    public PreloadTask item;
    public Object savedState;
    public final BulletinBoardPreloader this$0;
    public int this_;

    public PreloadItemListContinuation(BulletinBoardPreloader bulletinBoardPreloader, SuspendContinuation<? super PreloadItemListContinuation> continuation) {
        this.this$0 = bulletinBoardPreloader;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinPreloadManager@b35c.preloadItemListAndSave$1");
        this.savedState = obj;
        // The sign bit marks a resumption, following the Kotlin suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // The task argument is null, so the resumed method must read the task from this frame.
        Object preloadItemListAndSave = this.this$0.preloadItemListAndSave(null, this);
        TraceLogger.end("BulletinPreloadManager@b35c.preloadItemListAndSave$1");
        return preloadItemListAndSave;
    }
}
