/*
 * Deferred log-message builder: it captures a component node and a selection result, and on invoke
 * formats a line with the current wall-clock time, the node's key and that selection.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CalculateFunnelLogLambda extends Lambda implements Function0 {
    public final ComponentNode2 node;
    public final ComponentSelection nextResult;

    public CalculateFunnelLogLambda(ComponentNode2 componentNode2, ComponentSelection componentSelection) {
        super(0);
        this.node = componentNode2;
        this.nextResult = componentSelection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The builder is borrowed from StringBuilderPool and passed back through release, whose
        // result becomes invoke's return value.
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("timing: ");
        // Time is read when invoke runs, not when the lambda is created, so it marks when the
        // message is built.
        builder.append(System.currentTimeMillis());
        builder.append(" --- nodeKey: ");
        builder.append(this.node.nodeKey);
        builder.append(" --- calculateFunnelComponents --- nextResult: ");
        builder.append(this.nextResult);
        return StringBuilderPool.release(builder);
    }
}
