/*
 * Coroutine body run when the preview editor is ready. It clears the editor's preparing flag,
 * performs any pending rebind, marks the preview ready, and replays the start and resume calls for
 * lifecycle states the component has already reached.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.preview.BaseTTEditPreviewComponent$onCreate$4$1$1", f = "TiktokEditPreviewComponent.kt", l = {}, m = "invokeSuspend")
public final class PreviewResumeTask extends SuspendLambda implements Function2 {
    public final NleVideoEditor previewController;
    public final EditPreviewComponent component;

    public PreviewResumeTask(NleVideoEditor nleVideoEditor, EditPreviewComponent editPreviewComponent, Continuation continuation) {
        super(2, continuation);
        this.previewController = nleVideoEditor;
        this.component = editPreviewComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new PreviewResumeTask(this.previewController, this.component, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreviewResumeTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseTTEditPreviewComponent@89f0.onCreate$4$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.previewController.getPlayer();
        NleVideoEditor editor = this.previewController;
        editor.preparing = false;
        System.currentTimeMillis();
        // A pending rebind is run now with the editor's current model, and the flag is cleared
        // only after rebind returns.
        if (editor.pendingRebind) {
            editor.rebind(editor.getModel());
            editor.pendingRebind = false;
        }
        System.currentTimeMillis();
        // previewReady is set before the lifecycle calls, so observers see the preview as ready
        // before start and resume are dispatched.
        this.component.previewReady.setValue(true);
        // The two checks are independent, and RESUMED also passes the STARTED check. So a resumed
        // component gets dispatchStart and then dispatchResume, a started one gets only
        // dispatchStart, and a created one gets neither.
        if (this.component.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.component.dispatchStart();
        }
        if (this.component.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            this.component.dispatchResume();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseTTEditPreviewComponent@89f0.onCreate$4$1$1");
        return unit;
    }
}
