/*
 * Suspended frame of BulletinListViewModel.getBulletinResultWrapper, which keeps two ValueBox
 * holders, a response and another value between suspensions. Resuming records the result, flags
 * the frame and calls the method again with itself as the continuation, with trace begin and end
 * markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {213, 224, 229}, m = "getBulletinResultWrapper")
/* compiled from: BulletinListViewModel.kt */
public final class ResultWrapperContinuation extends SuspendContinuationImpl {
    public ValueBox lastIndexOf;
    public ValueBox reduce;
    public Object savedState;
    public Object tryAcquire;
    public BulletinListResponse withValues;
    public final BulletinListViewModel this$0;
    public int this_;

    public ResultWrapperContinuation(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super ResultWrapperContinuation> continuation) {
        this.this$0 = BulletinListViewModel;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.getBulletinResultWrapper$1");
        this.savedState = obj;
        // Setting the sign bit marks a resumption under the Kotlin suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // The method takes only the continuation, so its earlier progress is carried by this
        // frame's fields.
        Object bulletinResultWrapper = this.this$0.getBulletinResultWrapper(this);
        TraceLogger.end("BulletinListViewModel@dbe7.getBulletinResultWrapper$1");
        return bulletinResultWrapper;
    }
}
