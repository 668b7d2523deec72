/*
 * Saved state for a suspended loadFriendsCandidates call. On resumption invokeSuspend records the
 * incoming value, sets the sign bit of label and re-enters loadFriendsCandidates with itself. A
 * suspension marker is returned as is; any other value is boxed into a ResultValue before it
 * reaches the caller.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendContentTabDataSourceProtocol", f = "FriendContentTabDataSourceProtocol.kt", l = 151, m = "refreshMuf-IoAF18A")
public final class FriendTabRefreshMufContinuation extends SuspendContinuationImpl {
    public Object savedObject0;
    public Object result;
    public int label;
    public final /* synthetic */ SuggestedContactsViewModel viewModel;

    public FriendTabRefreshMufContinuation(SuggestedContactsViewModel suggestedContactsViewModel, Continuation<? super FriendTabRefreshMufContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = suggestedContactsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendContentTabDataSourceProtocol@b484.refreshMuf$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadFriendsCandidates = this.viewModel.loadFriendsCandidates(this);
        // The marker must pass through unboxed so that the caller suspends too; wrapping it would
        // make the caller treat it as a finished result.
        if (loadFriendsCandidates == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("FriendContentTabDataSourceProtocol@b484.refreshMuf$1");
            return loadFriendsCandidates;
        }
        // The function returns an inline result, so it is boxed for the caller.
        ResultValue boxed = ResultValue.box_impl(loadFriendsCandidates);
        TraceLogger.end("FriendContentTabDataSourceProtocol@b484.refreshMuf$1");
        return boxed;
    }
}
