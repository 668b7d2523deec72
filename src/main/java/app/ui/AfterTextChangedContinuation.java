/*
 * Runs a coroutine body that forwards the fragment's current category id and search box text to
 * its view model as one action. The fragment and the edited text are captured at construction.
 * create copies them into a fresh instance bound to a new completion, and invoke builds that
 * instance and runs its body at once with Unit. Nothing suspends, so the body finishes in one
 * call.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment$afterTextChanged$1$1", f = "KaraokePageFragment.kt", l = {}, m = "invokeSuspend")
public final class AfterTextChangedContinuation extends SuspendTask implements Function2 {
    public final KaraokePageFragment fragment;
    public final Editable editable;

    public AfterTextChangedContinuation(KaraokePageFragment fragment, Editable editable, TaskContinuation<? super AfterTextChangedContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new AfterTextChangedContinuation(this.fragment, this.editable, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokePageFragment@98bb.afterTextChanged$1$1");
        SuspendState.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        KaraokePageFragment pageFragment = this.fragment;
        KaraokeViewModel viewModel = pageFragment.viewModel;
        if (viewModel != null) {
            // The text is read from the editable when the body runs, not when the task is built,
            // so edits made between launch and execution are included; with no view model nothing
            // is sent.
            viewModel.sendAction(new ErrorAction2(pageFragment.categoryId, this.editable.toString()));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokePageFragment@98bb.afterTextChanged$1$1");
        return unit;
    }
}
