/*
 * Suspended frame of BulletinListViewModel.onLoadMoreResult that carries two longs, a response and
 * other values between suspensions. Resuming saves the incoming result, flags the frame and calls
 * onLoadMoreResult again with itself as the continuation, with trace markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {501, 509}, m = "onLoadMoreResult")
/* compiled from: BulletinListViewModel.kt */
public final class LoadMoreResultContinuation extends SuspendContinuationImpl {
    public long charAt;
    public Object charSequence;
    public long lastIndexOf;
    public BulletinListResponse response;
    public Object savedState;
    public Object text;
    public final BulletinListViewModel this$0;
    public int this_;

    public LoadMoreResultContinuation(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super LoadMoreResultContinuation> continuation) {
        this.this$0 = BulletinListViewModel;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.onLoadMoreResult$1");
        this.savedState = obj;
        // Setting the sign bit distinguishes a resumption from a first call, per the Kotlin
        // suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // The response argument is null here, so the resumed method depends on this frame's
        // fields.
        Object onLoadMoreResult = this.this$0.onLoadMoreResult(null, this);
        TraceLogger.end("BulletinListViewModel@dbe7.onLoadMoreResult$1");
        return onLoadMoreResult;
    }
}
