/*
 * Coroutine body for the page fragment that sends the shared CloseAction3 instance to its view
 * model. create returns a fresh copy tied to the same fragment and a new completion. invoke builds
 * that copy and runs the body right away with Unit, so the send happens within the invoke call.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment$onViewCreated$1", f = "KaraokePageFragment.kt", l = {}, m = "invokeSuspend")
public final class PageViewCreatedContinuation extends SuspendTask implements Function2 {
    public final KaraokePageFragment fragment;

    public PageViewCreatedContinuation(KaraokePageFragment fragment, TaskContinuation<? super PageViewCreatedContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new PageViewCreatedContinuation(this.fragment, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokePageFragment@98bb.onViewCreated$1");
        SuspendState.getCoroutineSuspended();
        // The result check comes first, so nothing is sent if it throws.
        ResultChecks.throwOnFailure(result);
        KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // The same singleton action is sent on every run; a missing view model turns the body
            // into a no-op apart from tracing.
            viewModel.sendAction(CloseAction3.INSTANCE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokePageFragment@98bb.onViewCreated$1");
        return unit;
    }
}
