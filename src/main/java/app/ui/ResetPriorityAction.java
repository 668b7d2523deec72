/*
 * Calls JatoXL.resetPriority inside a trace section as a two-argument suspend lambda and returns
 * Unit. It follows the same shape as RaisePriorityAction and DowngradePriorityAction. invoke
 * creates a new instance on the given continuation and runs invokeSuspend at once.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.core.actor.MediatorActor$resetPriority$1", f = "MediatorActor.kt", l = {}, m = "invokeSuspend")
public final class ResetPriorityAction extends SuspendBlock implements Function2 {
    public ResetPriorityAction(CoroutineContinuation<? super ResetPriorityAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ResetPriorityAction((CoroutineContinuation) continuation);
    }

    // Only the second argument matters; it is cast to the continuation for the new instance.
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        return new ResetPriorityAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MediatorActor@95d0.resetPriority$1");
        CoroutineIntrinsics.suspendedMarker();
        // A failed resume value is rethrown here, so the reset is skipped.
        ResultUtils.throwOnFailure(obj);
        JatoXL.resetPriority();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MediatorActor@95d0.resetPriority$1");
        return unit;
    }
}
