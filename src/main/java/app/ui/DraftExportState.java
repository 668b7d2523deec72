/*
 * Mutable fields for one draft export, read by DraftExportReporter, plus a static slot for a
 * reporter.
 */
package app.ui;

public final class DraftExportState {
    public static DraftExportReporter reporter = null;

    public long startTime;
    public int layerCount;
    /**
     * -999 is kept as the reported result until something sets it.
     */
    public int exportResult = -999;
    public String errorMsg = "";
    public String errorCode = "";
    public String scene = "";
    public int fullscreenCheckEnable;
    public int fullscreenCheckCostMs;
}
