/*
 * Coroutine body that dismisses the host's dialog and returns Unit. invoke clones the lambda
 * through create, keeping the same host, and runs invokeSuspend with Unit; the only work between
 * the begin and end calls is the result check followed by dismissDialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$compileForEditorPro$1$6", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class CutEditorProHandlerSuspend extends SuspendLambda implements Function2 {
    // Host whose dialog is closed; create passes the same reference on to the new instance.
    public final AlbumPanelInfoHost handler;

    public CutEditorProHandlerSuspend(AlbumPanelInfoHost handler, Continuation<? super CutEditorProHandlerSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CutEditorProHandlerSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CutEditorProHandlerSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$6");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Runs after throwOnFailure, so a failed result leaves the dialog as it is and the end
        // call is skipped.
        this.handler.dismissDialog();
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$6");
        return unit;
    }
}
