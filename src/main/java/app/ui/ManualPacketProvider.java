/*
 * Three-argument suspend callback that yields the data of the manual packet attached to a task's
 * context, or null when none is attached. Each invoke builds a new instance bound to the same task
 * and runs it at once, ignoring the scope and value arguments. StrategyTriggerCallback is one
 * place that stores such a packet on a task before submitting it.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Packet;
import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.Unit;

@DebugMetadata(
        c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$run$evalContext$1$6",
        f = "ExpressionNode.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ManualPacketProvider extends SuspendLambda implements ThreeArgCallback {
    public final Task task;

    public ManualPacketProvider(Task task, Continuation<? super ManualPacketProvider> completion) {
        super(3, (Continuation) completion);
        this.task = task;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new ManualPacketProvider(this.task, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ExpressionNode@8dd8.run$evalContext$1$6");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value carries a failure it is rethrown here, before any packet data is
        // read.
        ResultKt.throwOnFailure($result);
        Packet manual = this.task.context.manual;
        Object data = manual != null ? manual.data : null;
        TraceLogger.end("ExpressionNode@8dd8.run$evalContext$1$6");
        return data;
    }
}
