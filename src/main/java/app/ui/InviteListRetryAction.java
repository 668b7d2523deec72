/*
 * Runs the invite list view model's manual refresh as the body of a retry coroutine. invoke
 * creates a fresh instance holding the same model and runs it immediately with Unit; the body
 * makes one call with no suspension and returns Unit, with trace markers around it.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.aggregate.InviteListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.notification.aggregate.InviteListViewModel$retry$2", f = "InviteListViewModel.kt", l = {}, m = "invokeSuspend")
public final class InviteListRetryAction extends SuspendLambda implements Function2 {
    public final InviteListViewModel model;

    public InviteListRetryAction(InviteListViewModel inviteListViewModel, Continuation<? super InviteListRetryAction> continuation) {
        super(2, (Continuation) continuation);
        this.model = inviteListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InviteListRetryAction(model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((InviteListRetryAction) (Object) create(obj, (Continuation<?>) (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InviteListViewModel@e654.retry$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // An exception thrown by manualListRefresh is not caught here; it ends the body before the
        // closing trace marker runs.
        this.model.manualListRefresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InviteListViewModel@e654.retry$2");
        return unit;
    }
}
