/*
 * Coroutine body that shows the host's dialog with the captured flag, through showDialog when the
 * host is deferred and through showDialogAt at index 0 otherwise. invoke copies the lambda through
 * create with the same host and flag and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resizeImage$2", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResizeImageSuspend extends SuspendLambda implements Function2 {
    public final AlbumPanelInfoHost handler;
    public final boolean showDialog;

    public ResizeImageSuspend(AlbumPanelInfoHost handler, boolean showDialog, Continuation<? super ResizeImageSuspend> continuation) {
        this.handler = handler;
        this.showDialog = showDialog;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResizeImageSuspend(this.handler, this.showDialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResizeImageSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resizeImage$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        AlbumPanelInfoHost handler = this.handler;
        // isDeferred is read when the body runs, not when the lambda is built, so a change in
        // between picks the other branch; example: isDeferred false and showDialog false lead to
        // showDialogAt(0, false).
        if (handler.isDeferred) {
            handler.showDialog(this.showDialog);
        } else {
            handler.showDialogAt(0, this.showDialog);
        }
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resizeImage$2");
        return unit;
    }
}
