/*
 * Coroutine body that posts a HostRunnable for the host through ViewUtils2.postToHandler on the
 * host's handler and returns the Boolean from that call as its result. The class is typed to yield
 * Boolean, so invoke takes the scope and continuation directly, builds a fresh copy through create
 * with the same host, and runs invokeSuspend with Unit.
 */
package app.ui;

import lambdas.HostRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMedia$4$6", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaCheckSuspend extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Boolean>, Object> {
    public final AlbumPanelInfoHost handler;

    public ResolveMediaCheckSuspend(AlbumPanelInfoHost handler, Continuation<? super ResolveMediaCheckSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResolveMediaCheckSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope2 coroutineScope2, Continuation<? super Boolean> continuation) {
        return ((ResolveMediaCheckSuspend) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$6");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // 77 selects which of the host's actions the runnable performs
        Boolean posted = ViewUtils2.postToHandler(this.handler.getHandler(), new HostRunnable(this.handler, 77));
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$6");
        return posted;
    }
}
