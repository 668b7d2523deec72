package app.ui;

/**
 * Continuation state of the suspending onRefresh call.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.favorites.business.collection.collaborative.invitepanel.CollectionInviteFriendCTDSProtocol", f = "CollectionInviteFriendCTDSProtocol.kt", l = {78, 83}, m = "onRefresh")
public final class CollectionInviteOnRefreshState extends SuspendContinuationImpl {
    public Object result;
    public int label;
    // Owner whose onRefresh is re-entered on resume.
    public final InviteContactListSource source;

    public CollectionInviteOnRefreshState(InviteContactListSource source, Continuation<? super CollectionInviteOnRefreshState> continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectionInviteFriendCTDSProtocol@ed9a.onRefresh$1");
        this.result = obj;
        // mark as resumed and re-enter the suspending method
        this.label |= Integer.MIN_VALUE;
        // Re-enters onRefresh with this state, so it resumes at the saved label.
        Object obj2 = this.source.onRefresh(this);
        TraceLogger.end("CollectionInviteFriendCTDSProtocol@ed9a.onRefresh$1");
        return obj2;
    }
}
