/*
 * Formats, only when invoked, a timing log line for the start of an exchange on a root container,
 * giving the timestamp, the container tag and a thread name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExchangeStartLogLambda extends LambdaBase implements Function0 {
    public final long timestamp;
    public final FcpRootContainer rootContainer;

    public ExchangeStartLogLambda(long timestamp, FcpRootContainer fcpRootContainer) {
        super(0);
        this.timestamp = timestamp;
        this.rootContainer = fcpRootContainer;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("timing: ");
        sb.append(this.timestamp);
        sb.append(" --- ");
        sb.append(this.rootContainer.tag);
        sb.append(" --- doExecuteExchangeWithAssem start --- ");
        // The thread is read when the message is built, not when the lambda is created, so it
        // names whichever thread formats the message.
        Thread currentThread = ViewUtils5.currentThread();
        sb.append(currentThread.getName());
        return StringBuilderUtils.build(sb);
    }
}
