/*
 * One-argument Kotlin callback of the type MemoryStatus2.addCallback accepts. It logs the received
 * long as JVM occupancy, then appends the collector's event-sink getStartTime under the label max
 * and its getFps under the label getJVMOccupyRate. It needs getEventSink to return non-null on
 * each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemoryLogger3 extends LambdaBase implements Function1 {
    public final PerfMetricCollector monitor;

    public MemoryLogger3(PerfMetricCollector monitor) {
        super(1);
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("memory: JVM occupy: ");
        sb.append(longValue);
        sb.append(", max: ");
        sb.append(this.monitor.getEventSink().getStartTime());
        sb.append(", getJVMOccupyRate: ");
        sb.append(this.monitor.getEventSink().getFps());
        Logger26.debug("DebugService", StringBuilderUtils.release(sb));
        return Unit.INSTANCE;
    }
}
