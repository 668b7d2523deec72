/*
 * Metric value item for the memory_usage setting. update reads the collector from the pair's first
 * element and stores its event sink's getFps reading as the value.
 */
package app.ui;

import kotlin.Pair;

public final class MemoryUsageValueItem extends MetricValueItem<Float> {
    public MemoryUsageValueItem(StrategyOptions options) {
        super(options, MemoryUsageKey.INSTANCE);
    }

    @Override
    public final void update(Pair pair) {
        PerfMetricCollector collector = (PerfMetricCollector) pair.getFirst();
        // Stays null when the collector or its event sink is absent, and then setValue receives
        // null.
        Float jvmOccupyRate = null;
        if (collector != null) {
            MemoryStatus2 memoryStatus = collector.getEventSink();
            if (memoryStatus != null) {
                jvmOccupyRate = memoryStatus.getFps();
            }
        }
        setValue(jvmOccupyRate);
    }
}
