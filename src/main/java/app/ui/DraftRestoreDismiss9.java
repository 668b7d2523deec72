/*
 * Coroutine block that tears down the restore UI. When present, the loading dialog is dismissed,
 * and the navigation dialog is dismissed and then released. A dismiss event is recorded in all
 * cases. create copies the captured dialogs into a fresh instance with the new completion, and
 * invoke builds that instance and runs it at once with Unit.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftRestoreOpt$innerRestore$2$9", f = "DraftRestoreOp.kt", l = {}, m = "invokeSuspend")
public final class DraftRestoreDismiss9 extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {

    public final CreativeLoadingDialog loadingDialog;
    public final NavigationState navigation;

    public DraftRestoreDismiss9(CreativeLoadingDialog loadingDialog, NavigationState navigation, Continuation<? super DraftRestoreDismiss9> completion) {
        super(2, (Continuation) completion);
        this.loadingDialog = loadingDialog;
        this.navigation = navigation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope passed as obj plays no part; each copy differs only in its completion.
        return (Continuation<Unit>) (Continuation) new DraftRestoreDismiss9(loadingDialog, navigation, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineScope, Continuation<? super Unit> continuation) {
        return ((DraftRestoreDismiss9) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftRestoreOpt@9316.innerRestore$2$9");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CreativeLoadingDialog creativeLoadingDialog = loadingDialog;
        // A missing loading dialog is skipped without stopping the navigation dialog from being
        // closed.
        if (creativeLoadingDialog != null) {
            creativeLoadingDialog.dismiss();
        }
        Dialog dialog = navigation;
        if (dialog != null) {
            dialog.dismiss();
            // Releasing after dismissing means DialogUtils4 receives a dialog that is already
            // closed.
            DialogUtils4.release(dialog);
        }
        // Tracked even when neither dialog exists.
        DraftRestoreUtils.trackAction(ActionKind.DISMISS);
        TraceLogger.end("DraftRestoreOpt@9316.innerRestore$2$9");
        return Unit.INSTANCE;
    }
}
