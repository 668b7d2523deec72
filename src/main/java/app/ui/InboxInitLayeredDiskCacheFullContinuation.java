/*
 * Resumption frame for SkylightStoryDataCenter2. When resumed, invokeSuspend stores the delivered
 * value in result, flags label and re-enters readLayeredDiskCache with a null first argument and
 * this frame, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter", f = "SkylightStoryDataCenter.kt", l = {574}, m = "initLayeredDiskCacheFull")
public final class InboxInitLayeredDiskCacheFullContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SkylightStoryDataCenter2 center;

    public InboxInitLayeredDiskCacheFullContinuation(SkylightStoryDataCenter2 center, Continuation<? super InboxInitLayeredDiskCacheFullContinuation> continuation) {
        super((Continuation) continuation);
        this.center = center;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCacheFull$1");
        this.result = value;
        // Sets the sign bit of label so the callee sees a resumption rather than a new call.
        this.label |= 0x80000000;
        Object o = this.center.readLayeredDiskCache(null, this);
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCacheFull$1");
        return o;
    }
}
