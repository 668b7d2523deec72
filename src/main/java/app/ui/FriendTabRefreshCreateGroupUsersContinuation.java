/*
 * Saved state for a suspended call to loadRecommendedUsers. When resumed, invokeSuspend stores the
 * incoming value in result and sets the sign bit of label to mark the resumption. It then
 * re-enters loadRecommendedUsers with itself as the continuation and returns that call's value
 * unchanged, between the trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendContentTabDataSourceProtocol", f = "FriendContentTabDataSourceProtocol.kt", l = {133, 139}, m = "refreshRecommendCreateGroupUsers")
public final class FriendTabRefreshCreateGroupUsersContinuation extends SuspendContinuationImpl {
    // Extra slot kept with the continuation; nothing in this class reads or writes it.
    public Object savedObject0;
    public Object result;
    public int label;
    public final /* synthetic */ SuggestedContactsViewModel viewModel;

    public FriendTabRefreshCreateGroupUsersContinuation(SuggestedContactsViewModel suggestedContactsViewModel, Continuation<? super FriendTabRefreshCreateGroupUsersContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = suggestedContactsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendContentTabDataSourceProtocol@b484.refreshRecommendCreateGroupUsers$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadRecommendedUsers = this.viewModel.loadRecommendedUsers(this);
        TraceLogger.end("FriendContentTabDataSourceProtocol@b484.refreshRecommendCreateGroupUsers$1");
        return loadRecommendedUsers;
    }
}
