/*
 * Resumption holder for loadContactSelector. invokeSuspend saves the resumed value into result,
 * marks label with its sign bit, re-enters loadContactSelector passing itself, and hands back
 * whatever that call returns. Unlike the other refresh holders, it carries no extra saved-object
 * slot, only result, label and the view model.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendContentTabDataSourceProtocol", f = "FriendContentTabDataSourceProtocol.kt", l = {119, 127}, m = "refreshStickyTopUser")
public final class FriendTabRefreshStickyTopContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SuggestedContactsViewModel viewModel;

    public FriendTabRefreshStickyTopContinuation(SuggestedContactsViewModel suggestedContactsViewModel, Continuation<? super FriendTabRefreshStickyTopContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = suggestedContactsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendContentTabDataSourceProtocol@b484.refreshStickyTopUser$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadContactSelector = this.viewModel.loadContactSelector(this);
        TraceLogger.end("FriendContentTabDataSourceProtocol@b484.refreshStickyTopUser$1");
        return loadContactSelector;
    }
}
