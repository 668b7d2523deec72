/*
 * Function0 that builds a timing log line for the start of an exchange step when invoked, giving
 * the timestamp, the node key and the name of the thread that calls invoke, not the thread that
 * built it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExchangeWithAssemStartLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final ComponentNode2 node;

    public ExchangeWithAssemStartLogger(long timestamp, ComponentNode2 node) {
        super(0);
        this.timestamp = timestamp;
        this.node = node;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.node.nodeKey).append(" --- doExecuteExchangeWithAssem start --- ").append(ViewUtils5.currentThread().getName()));
    }
}
