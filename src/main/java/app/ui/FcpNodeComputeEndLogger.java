/*
 * Function0 that builds a timing log line for the end of FcpNodeActiveTask.compute when invoked.
 * It reads the modifier's assem key at that moment and reports the active flag and the duration as
 * timestamp minus startTime; for example, 2040 and 2000 give 40.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpNodeComputeEndLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final FcpNodeActiveTask task;
    public final boolean active;
    public final long startTime;

    public FcpNodeComputeEndLogger(long timestamp, FcpNodeActiveTask task, boolean active, long startTime) {
        super(0);
        this.timestamp = timestamp;
        this.task = task;
        this.active = active;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.task.modifier.getAssem().getKey()).append(" --- FcpNodeActiveTask#compute end, active: ").append(this.active).append(" --- duration: ").append(this.timestamp - this.startTime));
    }
}
