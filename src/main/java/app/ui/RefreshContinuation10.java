/*
 * Suspended frame of BulletinListViewModel.onRefresh, which keeps a list builder and a result
 * wrapper between suspensions. When resumed, it saves the result, flags itself and re-enters
 * onRefresh with itself as the continuation, with trace markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {162, 181, 181, 183}, m = "onRefresh")
/* compiled from: BulletinListViewModel.kt */
public final class RefreshContinuation10 extends SuspendContinuationImpl {
    public BulletinListBuilder listBuilder;
    public BulletinResultWrapper result;
    public Object savedState;
    public final BulletinListViewModel this$0;
    public int this_;

    public RefreshContinuation10(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super RefreshContinuation10> continuation) {
        this.this$0 = BulletinListViewModel;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.onRefresh$1");
        this.savedState = obj;
        // The sign bit tells onRefresh this is a resumption, per the Kotlin suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // onRefresh's only parameter is the continuation, so no argument has to be replaced with
        // null.
        Object onRefresh = this.this$0.onRefresh(this);
        TraceLogger.end("BulletinListViewModel@dbe7.onRefresh$1");
        return onRefresh;
    }
}
