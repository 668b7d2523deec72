/*
 * Suspended frame of BulletinListViewModel.mergeLocalNotSendResult that keeps several values
 * across its suspensions. When resumed, it records the result, flags itself and re-enters the
 * method with itself as the continuation, with trace begin and end markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {443, 443}, m = "mergeLocalNotSendResult")
/* compiled from: BulletinListViewModel.kt */
public final class MergeNotSendContinuation extends SuspendContinuationImpl {
    public Object lastIndexOf;
    public Object reduce;
    public Object savedState;
    public Object tryAcquire;
    public Object text;
    public final BulletinListViewModel this$0;
    public int this_;

    public MergeNotSendContinuation(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super MergeNotSendContinuation> continuation) {
        this.this$0 = BulletinListViewModel;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.mergeLocalNotSendResult$1");
        this.savedState = obj;
        // Sign bit set to mark a resumption under the Kotlin suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // All five arguments are null, so after resuming the method relies entirely on this frame.
        Object mergeLocalNotSendResult = this.this$0.mergeLocalNotSendResult(null, null, null, null, null, this);
        TraceLogger.end("BulletinListViewModel@dbe7.mergeLocalNotSendResult$1");
        return mergeLocalNotSendResult;
    }
}
