/*
 * Retry step for the bulletin member list. It asks the held view model for a manual list refresh
 * and returns Unit, never suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel$retry$1", f = "BulletinMemberListViewModel.kt", l = {}, m = "invokeSuspend")
public final class BulletinMemberRetryTask extends SuspendLambda implements Function2 {
    public final BulletinMemberListViewModel this$0;

    // The 2 passed to the base matches the two arguments of invoke: an ignored first value and the
    // continuation.
    public BulletinMemberRetryTask(BulletinMemberListViewModel bulletinMemberListViewModel, Continuation<? super BulletinMemberRetryTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = bulletinMemberListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BulletinMemberRetryTask(this.this$0, (Continuation) continuation);
    }

    // Each call makes a new instance that shares only the view model, so no run reuses another
    // run's continuation.
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BulletinMemberRetryTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinMemberListViewModel@c198.retry$1");
        CoroutineSingletons.getCoroutineSuspended();
        // The refresh is skipped if ResultUtils.throwOnFailure throws for the resume value.
        ResultUtils.throwOnFailure(obj);
        this.this$0.manualListRefresh();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BulletinMemberListViewModel@c198.retry$1");
        return unit;
    }
}
