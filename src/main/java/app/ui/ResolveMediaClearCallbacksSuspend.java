/*
 * Coroutine body that removes all pending callbacks and messages from the host's handler and
 * returns Unit, leaving the dialog untouched. invoke copies the lambda through create with the
 * same host and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMedia$4$11", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaClearCallbacksSuspend extends SuspendLambda implements Function2 {
    public final AlbumPanelInfoHost handler;

    public ResolveMediaClearCallbacksSuspend(AlbumPanelInfoHost handler, Continuation<? super ResolveMediaClearCallbacksSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResolveMediaClearCallbacksSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveMediaClearCallbacksSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$11");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // With null as the token every queued item is removed, including, when the host returns
        // the same handler, runnables posted by the wait and check lambdas; a failed result stops
        // the body before this line.
        this.handler.getHandler().removeCallbacksAndMessages(null);
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$11");
        return unit;
    }
}
