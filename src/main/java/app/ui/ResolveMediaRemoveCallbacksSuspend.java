/*
 * Coroutine body that clears every pending callback and message on the host's handler and returns
 * Unit; its body matches ResolveMediaClearCallbacksSuspend except for the label given to begin and
 * end. invoke builds a copy through create holding the same host and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMedia$4$10", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaRemoveCallbacksSuspend extends SuspendLambda implements Function2 {
    public final AlbumPanelInfoHost handler;

    public ResolveMediaRemoveCallbacksSuspend(AlbumPanelInfoHost handler, Continuation<? super ResolveMediaRemoveCallbacksSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResolveMediaRemoveCallbacksSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveMediaRemoveCallbacksSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$10");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Nothing is shown or dismissed here; only queued handler work is dropped, so a post from
        // the wait lambda that has not yet run is cancelled if it went to this handler.
        this.handler.getHandler().removeCallbacksAndMessages(null);
        Unit unit = Unit.INSTANCE;
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$10");
        return unit;
    }
}
