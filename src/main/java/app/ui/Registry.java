/*
 * Contract for collecting FunnelNode2 values by FunnelStage, clearing them, and taking a snapshot.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface Registry {
    void add(FunnelStage funnelStage, FunnelNode2 funnelNode2);

    void clear();

    Map<FunnelStage, List<FunnelNode2>> snapshot();
}
