/*
 * Coroutine body that marks the container dialog as closed by an outside click and asks its view
 * model to go back to the previous scene. create clones the task with the same dialog and a new
 * completion. invoke builds that clone and runs its body straight away with Unit, so no suspension
 * happens.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog$onViewCreated$2$1", f = "KaraokeContainerDialog.kt", l = {}, m = "invokeSuspend")
public final class ClickOutsideContinuation extends SuspendTask implements Function2 {
    public final KaraokeContainerDialog dialog;

    public ClickOutsideContinuation(KaraokeContainerDialog dialog, TaskContinuation<? super ClickOutsideContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new ClickOutsideContinuation(this.dialog, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeContainerDialog@566b.onViewCreated$2$1");
        SuspendState.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        KaraokeContainerDialog containerDialog = this.dialog;
        // The action type is written before the action is sent, so anything reading the dialog
        // during sendAction already sees the outside-click value.
        containerDialog.actionType = "click_outside_close";
        KaraokeViewModel viewModel = containerDialog.viewModel;
        if (viewModel != null) {
            // Passes true, unlike the return path, which passes false; without a view model only
            // the action type changes.
            viewModel.sendAction(new BackToPreviousSceneAction(true));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeContainerDialog@566b.onViewCreated$2$1");
        return unit;
    }
}
