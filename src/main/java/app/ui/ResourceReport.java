/*
 * Result of ResourceMonitor, holding one LevelHolder2 per weighted kind in weight-map order plus
 * the weighted score.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceReport extends MonitorSample {
    public final Map<ResourceKind, LevelHolder2> levels = new LinkedHashMap<>();
    public int score;
}
