/*
 * Saved state for a suspended loadSharePanelUsers call. On resumption invokeSuspend keeps the
 * incoming value in result and sets the sign bit of label to signal that this object is being
 * resumed. It then calls loadSharePanelUsers with itself and returns that value as is, whether it
 * is a result or a suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendContentTabDataSourceProtocol", f = "FriendContentTabDataSourceProtocol.kt", l = {160, 167}, m = "refreshSharePanelUser")
public final class FriendTabRefreshSharePanelContinuation extends SuspendContinuationImpl {
    public Object savedObject0;
    public Object result;
    public int label;
    public final /* synthetic */ SuggestedContactsViewModel viewModel;

    public FriendTabRefreshSharePanelContinuation(SuggestedContactsViewModel suggestedContactsViewModel, Continuation<? super FriendTabRefreshSharePanelContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = suggestedContactsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendContentTabDataSourceProtocol@b484.refreshSharePanelUser$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadSharePanelUsers = this.viewModel.loadSharePanelUsers(this);
        TraceLogger.end("FriendContentTabDataSourceProtocol@b484.refreshSharePanelUser$1");
        return loadSharePanelUsers;
    }
}
