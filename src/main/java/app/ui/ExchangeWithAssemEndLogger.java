/*
 * Function0 that builds a timing log line for the end of an exchange step on a node when invoked,
 * giving the node key and the duration as timestamp minus startTime; for example, 1500 and 1200
 * give 300.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExchangeWithAssemEndLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final ComponentNode2 node;
    public final long startTime;

    public ExchangeWithAssemEndLogger(long timestamp, ComponentNode2 node, long startTime) {
        super(0);
        this.timestamp = timestamp;
        this.node = node;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.node.nodeKey).append(" --- doExecuteExchangeWithAssem end, duration: ").append(this.timestamp - this.startTime));
    }
}
