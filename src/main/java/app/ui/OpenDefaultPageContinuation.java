/*
 * Suspend lambda that KaraokeContainerDialog uses to open a default page. It captures the dialog
 * and the page. In its single step it sends an OpenKaraokeContainerAction for that page to the
 * dialog's view model. create builds a fresh copy for each launch, invoke runs that copy with
 * Unit, and the body has no suspension points.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog$openDefaultPage$1", f = "KaraokeContainerDialog.kt", l = {}, m = "invokeSuspend")
public final class OpenDefaultPageContinuation extends SuspendLambda implements Function2 {
    public final KaraokeContainerDialog dialog;
    public final DefaultPage defaultPage;

    public OpenDefaultPageContinuation(KaraokeContainerDialog dialog, DefaultPage defaultPage, Continuation<? super OpenDefaultPageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.defaultPage = defaultPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call returns a new instance holding the same dialog and page, so launches share no
        // state; the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new OpenDefaultPageContinuation(this.dialog, this.defaultPage, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the freshly created copy at once with Unit as its input value.
        return ((SuspendInvoker) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("KaraokeContainerDialog@566b.openDefaultPage$1");
        // The marker is fetched but unused because the body never suspends.
        CoroutineUtils.getCOROUTINE_SUSPENDED();
        // Rethrows first if the coroutine was resumed with a failure, so no action is sent in that
        // case.
        ResultUtils.throwOnFailure(obj);
        KaraokeViewModel karaokeViewModel = this.dialog.viewModel;
        // If the dialog has no view model, nothing is sent and the lambda still completes with
        // Unit.
        if (karaokeViewModel != null) {
            karaokeViewModel.sendAction(new OpenKaraokeContainerAction(this.defaultPage));
        }
        obj = Unit.INSTANCE;
        TraceLogger.end("KaraokeContainerDialog@566b.openDefaultPage$1");
        return obj;
    }
}
