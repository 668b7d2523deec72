/*
 * Coroutine body that empties the host's handler of pending callbacks and messages, then dismisses
 * the host's dialog, returning Unit. invoke copies the lambda through create with the same host
 * and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMedia$4$15", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaCleanupSuspend extends SuspendLambda implements Function2 {
    public final AlbumPanelInfoHost handler;

    public ResolveMediaCleanupSuspend(AlbumPanelInfoHost handler, Continuation<? super ResolveMediaCleanupSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResolveMediaCleanupSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveMediaCleanupSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$15");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // A null token to removeCallbacksAndMessages drops every pending callback and message;
        // doing this before dismissDialog keeps anything already queued on that handler from
        // running after the dismissal.
        this.handler.getHandler().removeCallbacksAndMessages(null);
        this.handler.dismissDialog();
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$15");
        return unit;
    }
}
