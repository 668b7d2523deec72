/*
 * Caches the timing-phases report switch, read once when the class loads.
 */
package app.ui;

public final class ExploreFirstLoadTimingPhasesReportFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "explore_first_load_timing_phases_report_switch", true, true);
}
