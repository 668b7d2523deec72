/*
 * Holds poi_entrance_show_report_opt, requested with both flags false, as a boolean fixed once at
 * class initialization.
 */
package app.ui;

public final class PoiEntranceShowReportOpt {
    public static final boolean poiEntranceShowReportOpt;

    static {
        poiEntranceShowReportOpt =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "poi_entrance_show_report_opt", false, false);
    }
}
