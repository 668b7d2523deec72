/*
 * Coroutine body that shows the host's dialog with the captured flag, via showDialog when the host
 * is deferred and via showDialogAt at the host's own index otherwise. invoke copies the lambda
 * through create with the same host and flag and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMedia$4$8", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaShowSuspend extends SuspendLambda implements Function2 {
    public final AlbumPanelInfoHost handler;
    // Passed unchanged to whichever show call is chosen.
    public final boolean showDialog;

    public ResolveMediaShowSuspend(AlbumPanelInfoHost handler, boolean showDialog, Continuation<? super ResolveMediaShowSuspend> continuation) {
        this.handler = handler;
        this.showDialog = showDialog;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResolveMediaShowSuspend(this.handler, this.showDialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveMediaShowSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$8");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        AlbumPanelInfoHost handler = this.handler;
        if (handler.isDeferred) {
            handler.showDialog(this.showDialog);
        } else {
            // Unlike the resize and compress lambdas, which pass 0, this reads handler.index at
            // run time; example: index 2, isDeferred false and showDialog true give
            // showDialogAt(2, true).
            handler.showDialogAt(handler.index, this.showDialog);
        }
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$8");
        return unit;
    }
}
