/*
 * Coroutine body that marks the container dialog as closed for another reason, stores a dismiss
 * code and asks the view model to go back to the previous scene. create clones the task with the
 * same dialog and a new completion, and invoke creates that clone and executes it at once with
 * Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog$onViewCreated$6$1", f = "KaraokeContainerDialog.kt", l = {}, m = "invokeSuspend")
public final class OtherCloseContinuation extends SuspendTask implements Function2 {
    public final KaraokeContainerDialog dialog;

    public OtherCloseContinuation(KaraokeContainerDialog dialog, TaskContinuation<? super OtherCloseContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new OtherCloseContinuation(this.dialog, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeContainerDialog@566b.onViewCreated$6$1");
        SuspendState.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        KaraokeContainerDialog containerDialog = this.dialog;
        // Both fields are written before the action is sent, so whatever handles it can already
        // read the new action type and dismiss code.
        containerDialog.actionType = "other_close";
        containerDialog.dismissCode = 5;
        KaraokeViewModel viewModel = containerDialog.viewModel;
        if (viewModel != null) {
            // Passes true like the outside-click path; if the view model is null the fields still
            // change but no action goes out.
            viewModel.sendAction(new BackToPreviousSceneAction(true));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeContainerDialog@566b.onViewCreated$6$1");
        return unit;
    }
}
