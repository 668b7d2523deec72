/*
 * Coroutine body that hands a HostRunnable for the host, with a 500L argument, to
 * ViewUtils2.postDelayed on the host's handler and returns the resulting Boolean. Because the
 * class is typed to yield Boolean, invoke passes the scope and continuation straight to create,
 * which copies the host into a new instance, and then runs invokeSuspend with Unit.
 */
package app.ui;

import lambdas.HostRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMedia$4$2", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaWaitSuspend extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Boolean>, Object> {
    public final AlbumPanelInfoHost handler;

    public ResolveMediaWaitSuspend(AlbumPanelInfoHost handler, Continuation<? super ResolveMediaWaitSuspend> continuation) {
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ResolveMediaWaitSuspend(this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope2 coroutineScope2, Continuation<? super Boolean> continuation) {
        return ((ResolveMediaWaitSuspend) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // 76 selects which of the host's actions the runnable performs
        Boolean posted = ViewUtils2.postDelayed(500L, this.handler.getHandler(), new HostRunnable(this.handler, 76));
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia$4$2");
        return posted;
    }
}
