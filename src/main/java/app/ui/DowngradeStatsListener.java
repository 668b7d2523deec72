/*
 * Decision handler that also receives downgrade statistics as a map of strings to integers.
 */
package app.ui;

import java.util.Map;

public interface DowngradeStatsListener extends DecisionHandler {
    void onDowngradeStats(Map<String, Integer> stats2);
}
