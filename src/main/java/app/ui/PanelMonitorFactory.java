/*
 * Builds a PrefabPanelMonitor over a fresh PaginatedPanelData holding default values.
 */
package app.ui;

public final class PanelMonitorFactory {
    public static PrefabPanelMonitor createMonitor() {
        return new PrefabPanelMonitor(new PaginatedPanelData());
    }
}
