/*
 * Formats, only when invoked, a timing log line for the end of an exchange on a root container,
 * giving the end timestamp, the container tag and the elapsed time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExchangeEndLogLambda extends LambdaBase implements Function0 {
    public final long endTimestamp;
    public final FcpRootContainer rootContainer;
    public final long startTimestamp;

    public ExchangeEndLogLambda(long endTimestamp, FcpRootContainer fcpRootContainer, long startTimestamp) {
        super(0);
        this.endTimestamp = endTimestamp;
        this.rootContainer = fcpRootContainer;
        this.startTimestamp = startTimestamp;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("timing: ");
        sb.append(this.endTimestamp);
        sb.append(" --- ");
        sb.append(this.rootContainer.tag);
        sb.append(" --- doExecuteExchangeWithAssem end, duration: ");
        // Duration is end minus start in whatever unit the caller supplied; start 1000 and end
        // 1250 print a duration of 250.
        sb.append(this.endTimestamp - this.startTimestamp);
        return StringBuilderUtils.build(sb);
    }
}
