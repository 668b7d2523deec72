/*
 * Suspend lambda that finishes a delete action sheet once the deletion result is known: it
 * dismisses the task's loading dialog, then either runs the task's onSuccess callback or shows an
 * error toast in the task's context. invoke obtains a fresh copy through create, which carries the
 * same task and success flag, and runs its body at once. The body has no suspension point, so each
 * run completes in one pass and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.entrances.SocialAvatarAISelfCompatibilityPopTask$buildDeleteActionSheet$1$1$1", f = "SocialAvatarAISelfCompatibilityPopTask.kt", l = {}, m = "invokeSuspend")
public final class DeleteActionSheetContinuation extends SuspendLambdaBase implements Function2<CoroutineScopeHandle, SuspendContinuation<? super Unit>, Object> {
    public final boolean success;
    public final AiSelfCompatibilitySheetTask task;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarAISelfCompatibilityPopTask@5454.buildDeleteActionSheet$1$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume value is rethrown here, so an upstream error leaves the dialog open and
        // runs neither branch.
        ResultUtils.throwOnFailure(obj);
        // Dismissal comes before the branch so the dialog closes on success and on failure alike.
        ViewUtils5.dismissDialog((LoadingDialog) this.task.loadingDialog.getValue());
        if (this.success) {
            this.task.onSuccess.invoke();
        } else {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.task.context);
            toastBuilder6.setMessageRes(com.ss.android.ugc.tiktok.lite.R.string.lg1);
            toastBuilder6.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarAISelfCompatibilityPopTask@5454.buildDeleteActionSheet$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScopeHandle coroutineScopeHandle, SuspendContinuation<? super Unit> continuation) {
        return ((ContinuationBase) create(coroutineScopeHandle, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteActionSheetContinuation(AiSelfCompatibilitySheetTask aiSelfCompatibilitySheetTask, boolean z, SuspendContinuation<? super DeleteActionSheetContinuation> continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.task = aiSelfCompatibilitySheetTask;
        this.success = z;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DeleteActionSheetContinuation(this.task, this.success, (SuspendContinuation) continuation);
    }
}
