/*
 * Holds the suspended state of the view model's load-more call: the resumed value in result and
 * the step counter in label. On resumption invokeSuspend stores the value, sets the flag bit, and
 * calls onLoadMore again with null and itself, so that call can read the stored result and label;
 * its return value is passed back unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM", f = "FriendNewVideoSharedVM.kt", l = 105, m = "onLoadMore")
public final class FriendVideoLoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final FriendNewVideoSharedVM vm;

    public FriendVideoLoadMoreContinuation(FriendNewVideoSharedVM friendNewVideoSharedVM, Continuation<? super FriendVideoLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.vm = friendNewVideoSharedVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendNewVideoSharedVM@8e4.onLoadMore$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object onLoadMore = this.vm.onLoadMore(null, this);
        TraceLogger.end("FriendNewVideoSharedVM@8e4.onLoadMore$1");
        return onLoadMore;
    }
}
