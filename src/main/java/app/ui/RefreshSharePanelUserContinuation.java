/*
 * Continuation frame for SelectLiveVisibleFriendsDataSourceProtocol.refreshSharePanelUser. On each
 * resume it stores the delivered result, marks the label and re-enters refreshSharePanelUser with
 * itself. The function's return value, including a suspension marker, is passed back without
 * wrapping. TraceLogger begin and end bracket every re-entry.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.selector.visiblescope.SelectLiveVisibleFriendsDataSourceProtocol", f = "SelectLiveVisibleFriendsDataSourceProtocol.kt", l = {75,
        84}, m = "refreshSharePanelUser")
public final class RefreshSharePanelUserContinuation extends ContinuationImpl {

    public Object savedState;

    public Object result;

    public int label;

    public final SelectLiveVisibleFriendsDataSourceProtocol protocol;

    public RefreshSharePanelUserContinuation(SelectLiveVisibleFriendsDataSourceProtocol dataProtocol, Continuation<? super RefreshSharePanelUserContinuation> continuation) {
        this.protocol = dataProtocol;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectLiveVisibleFriendsDataSourceProtocol@8730.refreshSharePanelUser$1");
        this.result = obj;
        // With the sign bit set, refreshSharePanelUser treats this object as its saved frame
        // rather than as a caller's continuation.
        this.label |= Integer.MIN_VALUE;
        // Unlike the refreshMuf frame, this result is returned as is, with no boxing.
        Object refreshSharePanelUser = this.protocol.refreshSharePanelUser(this);
        TraceLogger.end("SelectLiveVisibleFriendsDataSourceProtocol@8730.refreshSharePanelUser$1");
        return refreshSharePanelUser;
    }
}
