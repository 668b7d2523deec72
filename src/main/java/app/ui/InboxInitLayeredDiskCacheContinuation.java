/*
 * Resumption frame for the suspending initLayeredDiskCache of SkylightStoryDataCenter2. When
 * resumed, invokeSuspend records the delivered value, flags label and calls initLayeredDiskCache
 * again with this frame, with trace begin and end markers around the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter", f = "SkylightStoryDataCenter.kt", l = {565, 567}, m = "initLayeredDiskCache")
public final class InboxInitLayeredDiskCacheContinuation extends SuspendContinuationImpl {
    public long timestamp;
    public Object data;
    public int label;
    public final SkylightStoryDataCenter2 center;

    public InboxInitLayeredDiskCacheContinuation(SkylightStoryDataCenter2 center, Continuation<? super InboxInitLayeredDiskCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.center = center;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCache$1");
        this.data = value;
        // Sets the sign bit of label, the flag a suspending callee checks to tell a resumption
        // from a fresh call.
        this.label |= 0x80000000;
        Object o = this.center.initLayeredDiskCache(this);
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCache$1");
        return o;
    }
}
