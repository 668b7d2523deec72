/*
 * Formats, only when invoked, a timing log line for the start of FCP store initialization on a
 * root container, giving the timestamp, the container tag and a thread name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InitStartLogLambda extends LambdaBase implements Function0 {
    public final long timestamp;
    public final FcpRootContainer rootContainer;

    public InitStartLogLambda(long timestamp, FcpRootContainer fcpRootContainer) {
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
        sb.append(" --- doInitFcpStore start --- ");
        // The thread is read when the message is built, so it names the thread formatting the
        // message, which may differ from the one that created the lambda.
        Thread currentThread = ViewUtils5.currentThread();
        sb.append(currentThread.getName());
        return StringBuilderUtils.build(sb);
    }
}
