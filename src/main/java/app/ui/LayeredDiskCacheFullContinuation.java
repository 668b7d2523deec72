/*
 * Resumption frame for initLayeredDiskCacheFull of FriendsSkylightStoryDataCenter. When resumed,
 * invokeSuspend stores the delivered value in result, flags label and re-enters
 * initLayeredDiskCacheFull with a null first argument and this frame, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.SkylightFriendsStoryDataCenter", f = "SkylightFriendsStoryDataCenter.kt", l = {167}, m = "initLayeredDiskCacheFull")
public final class LayeredDiskCacheFullContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final FriendsSkylightStoryDataCenter center;

    public LayeredDiskCacheFullContinuation(FriendsSkylightStoryDataCenter center, Continuation<? super LayeredDiskCacheFullContinuation> continuation) {
        super((Continuation) continuation);
        this.center = center;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SkylightFriendsStoryDataCenter@6193.initLayeredDiskCacheFull$1");
        this.result = value;
        // Sets the sign bit of label so the callee sees a resumption.
        this.label |= 0x80000000;
        Object o = this.center.initLayeredDiskCacheFull(null, this);
        TraceLogger.end("SkylightFriendsStoryDataCenter@6193.initLayeredDiskCacheFull$1");
        return o;
    }
}
