/*
 * Resumption frame for initLayeredDiskCachePaged of SkylightStoryDataCenter2. Besides result and
 * label it holds a page index and a PagedDataSource for the callee. When resumed, invokeSuspend
 * stores the value, flags label and re-enters initLayeredDiskCachePaged with null, 0 and this
 * frame, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter", f = "SkylightStoryDataCenter.kt", l = {592, 602, 607, 624}, m = "initLayeredDiskCachePaged")
public final class InboxInitLayeredDiskCachePagedContinuation extends SuspendContinuationImpl {
    public int pageIndex;
    public PagedDataSource dataSource;
    public Object result;
    public int label;
    public final SkylightStoryDataCenter2 owner;

    public InboxInitLayeredDiskCachePagedContinuation(SkylightStoryDataCenter2 owner, Continuation<? super InboxInitLayeredDiskCachePagedContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCachePaged$1");
        this.result = value;
        // Sets the sign bit of label to mark a resumption.
        this.label |= 0x80000000;
        Object o = this.owner.initLayeredDiskCachePaged(null, 0, this);
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCachePaged$1");
        return o;
    }
}
