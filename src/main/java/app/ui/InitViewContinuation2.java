/*
 * Coroutine body that asks the page fragment's view model to go back to the previous scene. create
 * produces a copy bound to the same fragment and a new completion. invoke builds that copy and
 * runs its body immediately with Unit; there is no suspension point, so the whole body completes
 * in one call.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment$initView$7$1", f = "KaraokePageFragment.kt", l = {}, m = "invokeSuspend")
public final class InitViewContinuation2 extends SuspendTask implements Function2 {
    public final KaraokePageFragment fragment;

    public InitViewContinuation2(KaraokePageFragment fragment, TaskContinuation<? super InitViewContinuation2> completion) {
        super(2, (TaskContinuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new InitViewContinuation2(this.fragment, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokePageFragment@98bb.initView$7$1");
        SuspendState.getCoroutineSuspended();
        // The incoming result is checked before the view model is read, so if this check throws
        // nothing is sent.
        ResultChecks.throwOnFailure(result);
        KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // Passes false and, unlike the container dialog tasks, records no action type first.
            viewModel.sendAction(new BackToPreviousSceneAction(false));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokePageFragment@98bb.initView$7$1");
        return unit;
    }
}
