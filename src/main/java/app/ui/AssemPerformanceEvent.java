/*
 * Tracing event named im_assem_performance that also carries a performanceTag string from the
 * caller.
 */
package app.ui;

public final class AssemPerformanceEvent extends PerfTracingEvent {
    public final String performanceTag;

    public AssemPerformanceEvent(String str) {
        super("im_assem_performance", null, null, 14);
        this.performanceTag = str;
    }
}
