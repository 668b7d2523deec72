/*
 * Kotlin suspend block used by fetchDataAndShow. When it runs, it reports a load failure to the
 * panel with code -1 and no message.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.image.inspiration.ui.panel.ImageInspirationPanelUIComponent$fetchDataAndShow$1$2", f = "ImageInspirationPanelUIComponent.kt", l = {}, m = "invokeSuspend")
public final class InspirationFetchContinuation extends SuspendLambda implements Function2 {
    public final InspirationScene panel;

    public InspirationFetchContinuation(InspirationScene scene, CoroutineContinuation<? super InspirationFetchContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.panel = scene;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // Each launch gets a new instance bound to the same panel, so no per-run state carries
        // over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InspirationFetchContinuation(this.panel, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InspirationFetchContinuation) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageInspirationPanelUIComponent@f986.fetchDataAndShow$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before the panel is told anything.
        ResultUtils.throwOnFailure(obj);
        // The block has no suspension point, so it finishes in one step and returns Unit.
        this.panel.onLoadFailed(-1, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageInspirationPanelUIComponent@f986.fetchDataAndShow$1$2");
        return unit;
    }
}
