/*
 * Holds the suspended state of the view model's refresh call: the resumed value in result and the
 * step counter in label. On resumption invokeSuspend stores the value, sets the flag bit, and
 * calls onRefresh again with itself as its only argument, so that call can read the stored result
 * and label; its return value is passed back unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM", f = "FriendNewVideoSharedVM.kt", l = 119, m = "onRefresh")
public final class FriendVideoRefreshContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final FriendNewVideoSharedVM vm;

    public FriendVideoRefreshContinuation(FriendNewVideoSharedVM friendNewVideoSharedVM, Continuation<? super FriendVideoRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.vm = friendNewVideoSharedVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendNewVideoSharedVM@8e4.onRefresh$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.vm.onRefresh(this);
        TraceLogger.end("FriendNewVideoSharedVM@8e4.onRefresh$1");
        return onRefresh;
    }
}
