/*
 * Continuation frame for SelectLiveVisibleFriendsDataSourceProtocol.refreshMuf. On resume it
 * records the delivered result, flags the label and calls refreshMuf again with itself, so the
 * suspended call continues where it stopped. A suspension marker is passed back unchanged, and any
 * other value is wrapped with ResultValue.boxImpl before it is returned. TraceLogger spans wrap
 * each re-entry.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.selector.visiblescope.SelectLiveVisibleFriendsDataSourceProtocol", f = "SelectLiveVisibleFriendsDataSourceProtocol.kt", l = 57, m = "refreshMuf-IoAF18A")
public final class RefreshMufContinuation extends ContinuationImpl {

    public Object savedState;

    public Object result;

    public int label;

    public final SelectLiveVisibleFriendsDataSourceProtocol protocol;

    public RefreshMufContinuation(SelectLiveVisibleFriendsDataSourceProtocol dataProtocol, Continuation<? super RefreshMufContinuation> continuation) {
        this.protocol = dataProtocol;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectLiveVisibleFriendsDataSourceProtocol@8730.refreshMuf$1");
        this.result = obj;
        // The sign bit tells refreshMuf that this frame is resuming, so it reuses the frame
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object refreshMuf = this.protocol.refreshMuf(this);
        // Both exits close the trace span, whether or not the call suspended again.
        if (refreshMuf == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("SelectLiveVisibleFriendsDataSourceProtocol@8730.refreshMuf$1");
            return refreshMuf;
        }
        ResultValue boxed = ResultValue.boxImpl(refreshMuf);
        TraceLogger.end("SelectLiveVisibleFriendsDataSourceProtocol@8730.refreshMuf$1");
        return boxed;
    }
}
