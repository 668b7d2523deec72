/*
 * Coroutine body that asks the host to show its dialog with true, taking the deferred path when
 * isDeferred is set and the index-0 path otherwise. invoke copies the lambda through create with
 * the same host and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$downloadStickPointRes$2", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class DownloadStickPointSuspend extends SuspendLambda implements Function2 {
    public final AlbumPanelInfoHost handler;

    public DownloadStickPointSuspend(AlbumPanelInfoHost handler, Continuation<? super DownloadStickPointSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new DownloadStickPointSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DownloadStickPointSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.downloadStickPointRes$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        AlbumPanelInfoHost handler = this.handler;
        // Unlike the resize and compress lambdas, no flag is captured: the argument is fixed at
        // true, so isDeferred false gives showDialogAt(0, true) and isDeferred true gives
        // showDialog(true).
        if (handler.isDeferred) {
            handler.showDialog(true);
        } else {
            handler.showDialogAt(0, true);
        }
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.downloadStickPointRes$2");
        return unit;
    }
}
