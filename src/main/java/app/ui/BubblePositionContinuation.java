/*
 * Coroutine body that asks a bubble anchor controller to recompute its position. invoke clones the
 * body through create, keeping the same controller and force flag, then runs it with Unit.
 * invokeSuspend rethrows a failed resume value and then calls updatePosition. The call sits
 * between trace begin and end markers. Nothing suspends, so the whole body runs in one step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion"
        + ".bubble.view.EcMixMallCommonBubble$postForceRefreshBubblePosition$1", f = "EcMixMallCommonBubble.kt", l = {}, m = "invokeSuspend")
public final class BubblePositionContinuation extends SuspendLambda implements Function2 {
    public final BubbleAnchorController bubble;
    // Passed unchanged as the second argument to updatePosition on each run.
    public final boolean force;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BubblePositionContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BubblePositionContinuation(BubbleAnchorController bubbleAnchorController, boolean force, Continuation continuation) {
        this.bubble = bubbleAnchorController;
        this.force = force;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BubblePositionContinuation(this.bubble,
                this.force, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcMixMallCommonBubble@4ae6"
                + ".postForceRefreshBubblePosition$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        // The first argument is always true here; only the second varies, taken from the captured
        // flag.
        this.bubble.updatePosition(true, this.force);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcMixMallCommonBubble@4ae6"
                + ".postForceRefreshBubblePosition$1");
        return unit;
    }
}
