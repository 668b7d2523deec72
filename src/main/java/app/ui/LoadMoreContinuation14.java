/*
 * Suspended frame of BulletinListViewModel.onLoadMore. On resumption it saves the incoming result,
 * flags itself as resumed and re-enters onLoadMore with itself as the continuation, with trace
 * markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {573, 575, 581, 593}, m = "onLoadMore")
/* compiled from: BulletinListViewModel.kt */
public final class LoadMoreContinuation14 extends SuspendContinuationImpl {
    public Object lastIndexOf;
    public Object reduce;
    public Object savedState;
    public final BulletinListViewModel this$0;
    public int this_;

    public LoadMoreContinuation14(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super LoadMoreContinuation14> continuation) {
        this.this$0 = BulletinListViewModel;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.onLoadMore$1");
        this.savedState = obj;
        // The sign bit marks the call as a resumption under the Kotlin suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // The argument is null, so the resumed onLoadMore must take its state from this frame.
        Object onLoadMore = this.this$0.onLoadMore(null, this);
        TraceLogger.end("BulletinListViewModel@dbe7.onLoadMore$1");
        return onLoadMore;
    }
}
