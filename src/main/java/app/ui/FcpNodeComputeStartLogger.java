/*
 * Function0 that builds a timing log line for the start of FcpNodeActiveTask.compute, giving the
 * timestamp, the modifier's assem key and the name of the thread that calls invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpNodeComputeStartLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final FcpNodeActiveTask task;

    public FcpNodeComputeStartLogger(long timestamp, FcpNodeActiveTask task) {
        super(0);
        this.timestamp = timestamp;
        this.task = task;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.task.modifier.getAssem().getKey()).append(" --- FcpNodeActiveTask#compute start --- ").append(ViewUtils5.currentThread().getName()));
    }
}
