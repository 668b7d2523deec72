/*
 * Coroutine body launched by OpenStoryBaseManager.dismissLoadingDialog. When it runs, it closes
 * the manager's loading dialog if there is one and then clears the manager's reference to it.
 * create makes a fresh copy bound to the same manager for each completion. invoke builds that copy
 * and runs its body at once. The body is wrapped in a trace section.
 */
package app.ui;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.social.creation.openstory.base.OpenStoryBaseManager$dismissLoadingDialog$1", f = "OpenStoryBaseManager.kt", l = {}, m = "invokeSuspend")
public final class DismissLoadingDialogAction extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {
    public final OpenStoryBaseManager manager;

    public DismissLoadingDialogAction(OpenStoryBaseManager p0, Continuation c) {
        super(2, c);
        this.manager = p0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets its own instance; the only state they share is through the manager.
        return (Continuation<Unit>) (Continuation) new DismissLoadingDialogAction(manager, completion);
    }

    @Override
    public final Object invoke(CoroutineScope2 coroutineScope2, Continuation<? super Unit> completion) {
        return ((BaseContinuation) (Object) create(coroutineScope2, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object maybeResult) {
        TraceSection.begin("OpenStoryBaseManager@d6cb.dismissLoadingDialog$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the dialog is touched.
        ResultUtils.throwOnFailure(maybeResult);
        LoadingDialog2 dialog = manager.loadingDialog;
        if (dialog != null) {
            // The dialog is dismissed directly and then also passed to
            // DialogHelper2.dismissSafely.
            dialog.dismiss();
            DialogHelper2.dismissSafely(dialog);
        }
        // The reference is cleared even when it was already null, so after this runs the manager
        // never points at a dismissed dialog.
        manager.loadingDialog = null;
        Unit unit = Unit.INSTANCE;
        TraceSection.end("OpenStoryBaseManager@d6cb.dismissLoadingDialog$1");
        return unit;
    }
}
