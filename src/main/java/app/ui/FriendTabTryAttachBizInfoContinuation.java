/*
 * Resumption holder for tryAttachBizInfo. invokeSuspend saves the resumed value and sets the sign
 * bit of label. It then calls tryAttachBizInfo again with null for both leading arguments and
 * itself as the continuation, and returns that call's value unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.newselector.template.newconversation.FriendContentTabDataSourceProtocol", f = "FriendContentTabDataSourceProtocol.kt", l = 351, m = "tryAttachBizInfo")
public final class FriendTabTryAttachBizInfoContinuation extends SuspendContinuationImpl {
    /**
     * Two object slots and one long slot travel with the continuation; this class neither reads
     * nor writes them.
     */
    public Object savedObject0;
    public Object savedObject1;
    public long savedLong0;
    public Object result;
    public int label;
    public final /* synthetic */ SuggestedContactsViewModel viewModel;

    public FriendTabTryAttachBizInfoContinuation(SuggestedContactsViewModel suggestedContactsViewModel, Continuation<? super FriendTabTryAttachBizInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = suggestedContactsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendContentTabDataSourceProtocol@b484.tryAttachBizInfo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object attached = this.viewModel.tryAttachBizInfo(null, null, this);
        TraceLogger.end("FriendContentTabDataSourceProtocol@b484.tryAttachBizInfo$1");
        return attached;
    }
}
