/*
 * Coroutine block that sets the navigation progress dialog back to 0 and copies the progress it
 * then reports into the shared DraftRestoreUtils.loadingId. create gives a fresh instance holding
 * the same dialog, and invoke builds one and runs it immediately with Unit.
 */
package app.ui;

import android.app.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftRestoreOpt$innerRestore$2$4", f = "DraftRestoreOp.kt", l = {}, m = "invokeSuspend")
public final class DraftRestoreProgressReset4 extends SuspendLambda implements Function2 {

    public final NavigationState progressDialog;

    public DraftRestoreProgressReset4(NavigationState progressDialog, Continuation<? super DraftRestoreProgressReset4> continuation) {
        super(2, (Continuation) continuation);
        this.progressDialog = progressDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DraftRestoreProgressReset4(progressDialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DraftRestoreProgressReset4) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int progress;
        TraceLogger.begin("DraftRestoreOpt@9316.innerRestore$2$4");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        NavigationState dialog = progressDialog;
        if (dialog != null) {
            dialog.setProgress(0);
        }
        // Progress is read from the dialog after setting it, so loadingId reflects what the dialog
        // reports.
        ProgressDialog currentDialog = progressDialog;
        if (currentDialog != null) {
            progress = currentDialog.getProgress();
        } else {
            // With no dialog loadingId is set to 0. With one it gets getProgress after
            // setProgress(0), normally 0, so both paths usually end at 0.
            progress = 0;
        }
        // Static field, so this replaces any value from an earlier stage of the restore.
        DraftRestoreUtils.loadingId = progress;
        TraceLogger.end("DraftRestoreOpt@9316.innerRestore$2$4");
        return Unit.INSTANCE;
    }
}
