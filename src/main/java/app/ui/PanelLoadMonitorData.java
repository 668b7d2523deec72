/*
 * Fields that PanelLoadMonitor reports, plus a static current monitor that its report clears.
 */
package app.ui;

public final class PanelLoadMonitorData {
    public static PanelLoadMonitor current;
    public String panelName = "";
    public String categoryName = "";
    public int loadResultCode = 1;
    public String assetResourceFrom = "cache";
}
