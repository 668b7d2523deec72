/*
 * Sends GuestMatchEntryAction to the match entry view model as one coroutine step. invoke builds a
 * fresh copy through create, bound to the given continuation, and runs invokeSuspend at once with
 * Unit. That step wraps the event call in a trace span and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ResumableImpl;

@SuspendTrace(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryFragment$onCreateView$1$1$1$1", f = "GuestMatchEntryFragment.kt", l = {}, m = "invokeSuspend")
public final class GuestMatchEntryInitializer extends SuspendBlock implements Function2 {
    public final GuestMatchEntryViewModel viewModel;

    public GuestMatchEntryInitializer(GuestMatchEntryViewModel viewModel, Resumable<? super GuestMatchEntryInitializer> continuation) {
        this.viewModel = viewModel;
        super(2, (Resumable) continuation);
    }

    @Override
    public final Resumable<Unit> create(Object obj, Resumable<?> continuation) {
        // The scope argument is ignored; only the view model is carried into the new instance.
        return (Resumable<Unit>) (Resumable) new GuestMatchEntryInitializer(this.viewModel, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumableImpl) (Object) create(obj, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GuestMatchEntryFragment@36ee.onCreateView$1$1$1$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultChecks.checkResult(obj);
        // The same singleton is passed on every run, so the view model receives an identical event
        // object each time.
        this.viewModel.handleEvent(GuestMatchEntryAction.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GuestMatchEntryFragment@36ee.onCreateView$1$1$1$1");
        return unit;
    }
}
