/*
 * Builds a search_history_performance event; recordCost stores a duration as its decimal string
 * under the cost parameter, so recordCost(250) adds cost "250".
 */
package app.ui;

public final class SearchPerformanceMonitor extends BaseEventObject<SearchPerformanceMonitor> {
    public SearchPerformanceMonitor() {
        super("search_history_performance");
    }

    public final void recordCost(long durationMs) {
        String costValue = String.valueOf(durationMs);
        this.addParam("cost", costValue);
    }
}
