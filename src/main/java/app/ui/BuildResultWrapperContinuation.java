/*
 * Holds the suspended frame of BulletinListViewModel.buildBulletinResultWrapper so that the method
 * can continue after it suspends. When resumed, invokeSuspend stores the incoming result, flags
 * the frame and calls the method again with itself as the continuation, with trace begin and end
 * markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {388}, m = "buildBulletinResultWrapper")
/* compiled from: BulletinListViewModel.kt */
public final class BuildResultWrapperContinuation extends SuspendContinuationImpl {
    // Result or failure this frame was last resumed with, stored before the method is re-entered.
    public Object savedState;
    public final BulletinListViewModel this$0;
    public int this_;
    public BulletinListResponse value;

    public BuildResultWrapperContinuation(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super BuildResultWrapperContinuation> continuation) {
        this.this$0 = BulletinListViewModel;
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.buildBulletinResultWrapper$1");
        this.savedState = obj;
        // Setting the sign bit of the state field marks this call as a resumption, following the
        // Kotlin suspend convention.
        this.this_ |= Integer.MIN_VALUE;
        // All four arguments are null, so after resuming the method must rely on what this frame
        // holds.
        Object buildBulletinResultWrapper = this.this$0.buildBulletinResultWrapper(null, null, null, false, this);
        TraceLogger.end("BulletinListViewModel@dbe7.buildBulletinResultWrapper$1");
        return buildBulletinResultWrapper;
    }
}
