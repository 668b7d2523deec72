/*
 * Coroutine body run by BackKeyListener2 when the back key is released; it records a return action
 * on the container dialog and sends a back-to-previous-scene action. create copies the dialog into
 * a new instance with a fresh completion, and invoke creates and immediately executes that
 * instance with Unit, finishing in one call.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog$onViewCreated$1$1", f = "KaraokeContainerDialog.kt", l = {}, m = "invokeSuspend")
public final class ClickReturnContinuation extends SuspendTask implements Function2 {
    public final KaraokeContainerDialog dialog;

    public ClickReturnContinuation(KaraokeContainerDialog dialog, TaskContinuation<? super ClickReturnContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new ClickReturnContinuation(this.dialog, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeContainerDialog@566b.onViewCreated$1$1");
        SuspendState.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        KaraokeContainerDialog containerDialog = this.dialog;
        // Set first so the dialog's action type is already updated by the time the view model
        // handles the request.
        containerDialog.actionType = "click_return";
        KaraokeViewModel viewModel = containerDialog.viewModel;
        if (viewModel != null) {
            // Passes false, where the outside-click and other-close paths pass true; a null view
            // model skips the send.
            viewModel.sendAction(new BackToPreviousSceneAction(false));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeContainerDialog@566b.onViewCreated$1$1");
        return unit;
    }
}
