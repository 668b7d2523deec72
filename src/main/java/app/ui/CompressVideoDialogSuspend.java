/*
 * Runs as a coroutine body that, when the video was not compressed, asks the host to show its
 * dialog, picking the deferred path or the index-0 path from the host's isDeferred flag. invoke
 * builds a fresh copy through create, carrying over the three captured values, and runs
 * invokeSuspend on it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$compressVideo$4", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class CompressVideoDialogSuspend extends SuspendLambda implements Function2 {
    // When true, invokeSuspend does nothing besides the begin and end calls and returns Unit.
    public final boolean compressed;
    public final AlbumPanelInfoHost handler;
    public final boolean showDialog;

    public CompressVideoDialogSuspend(boolean compressed, AlbumPanelInfoHost handler, boolean showDialog, Continuation<? super CompressVideoDialogSuspend> continuation) {
        this.compressed = compressed;
        this.handler = handler;
        this.showDialog = showDialog;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CompressVideoDialogSuspend(this.compressed, this.handler, this.showDialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CompressVideoDialogSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.compressVideo$4");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Example: compressed false, isDeferred false and showDialog true lead to showDialogAt(0,
        // true); with isDeferred true the call is showDialog(true) instead.
        if (!this.compressed) {
            AlbumPanelInfoHost handler = this.handler;
            if (handler.isDeferred) {
                handler.showDialog(this.showDialog);
            } else {
                handler.showDialogAt(0, this.showDialog);
            }
        }
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.compressVideo$4");
        return unit;
    }
}
