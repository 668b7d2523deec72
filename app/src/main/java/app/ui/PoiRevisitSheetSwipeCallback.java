/*
 * Callback that reports the state a sheet settled in and whether a user drove it.
 */
package app.ui;

public interface PoiRevisitSheetSwipeCallback {
    void onSheetSwiped(int sheetState, boolean userDriven);
}
