/*
 * Mutable record that PrefabPanelMonitor fills while a panel loads and sends in report; -1 marks
 * cursor, count and paginatedData as not set, and reported blocks a second send.
 */
package app.ui;

public final class PaginatedPanelData {
    public static final int DEFAULT_CODE = 0;
    public int panelDataSubErrorCode;
    public int editMode;
    public boolean reported;
    public String panelName = "";
    public String categoryName = "";
    public int panelDataLoadResultCode = 1;
    public String assetResourceFrom = "";
    public int resultListCursor = -1;
    public int resultListCount = -1;
    public String categoryResourceFrom = "";
    public int paginatedData = -1;
    public String loadingStatus = "invalid";
}
