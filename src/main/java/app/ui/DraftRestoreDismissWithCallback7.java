/*
 * Coroutine block that closes the restore UI. It dismisses the loading dialog if present, passes
 * the navigation dialog to DialogUtils2.release if present, and records a dismiss event. create
 * copies both dialogs into a fresh instance with the new completion, and invoke runs that copy at
 * once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.operate.DraftRestoreOpt$innerRestore$2$7", f = "DraftRestoreOp.kt", l = {}, m = "invokeSuspend")
public final class DraftRestoreDismissWithCallback7 extends SuspendLambda implements Function2 {

    public final CreativeLoadingDialog loadingDialog;
    public final NavigationState navigation;

    public DraftRestoreDismissWithCallback7(CreativeLoadingDialog loadingDialog, NavigationState navigation, Continuation<? super DraftRestoreDismissWithCallback7> completion) {
        super(2, (Continuation) completion);
        this.loadingDialog = loadingDialog;
        this.navigation = navigation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DraftRestoreDismissWithCallback7(loadingDialog, navigation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Both arguments arrive untyped; the second is cast to Continuation, and the first is
        // passed to create, which ignores it.
        return ((DraftRestoreDismissWithCallback7) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftRestoreOpt@9316.innerRestore$2$7");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CreativeLoadingDialog creativeLoadingDialog = loadingDialog;
        if (creativeLoadingDialog != null) {
            creativeLoadingDialog.dismiss();
        }
        // Unlike the other dismiss blocks, no dismiss call is made on the navigation dialog here;
        // it goes straight to DialogUtils2.release.
        NavigationState dialog = navigation;
        if (dialog != null) {
            DialogUtils2.release(dialog);
        }
        // The dismiss event is recorded even when both dialogs are null.
        DraftRestoreUtils.trackAction(ActionKind.DISMISS);
        TraceLogger.end("DraftRestoreOpt@9316.innerRestore$2$7");
        return Unit.INSTANCE;
    }
}
