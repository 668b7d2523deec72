/*
 * Fields that PrefabPaginatedMonitor reports for the panel-data, category and sublist stages, each
 * with a result code starting at 1, a sub-error code at 0 and a source string; current is a static
 * slot that its report clears.
 */
package app.ui;

public final class PrefabMonitorData {
    public static PrefabPaginatedMonitor current;
    public int panelDataSubErrorCode;
    public int editMode;
    public int categorySubErrorCode;
    public int sublistSubErrorCode;
    public String panelName = "";
    public String categoryName = "";
    public int panelDataLoadResultCode = 1;
    public String assetResourceFrom = "";
    public int paginatedData = -1;
    public String categoryResourceFrom = "";
    public String sublistResourceFrom = "";
    public int categoryLoadResultCode = 1;
    public int sublistLoadResultCode = 1;
}
