/*
 * Handles swipes of the map mode sheet by clearing the POI selection on the page's sheet state and
 * passing that state to its sheet-type listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeSheetAssem;

public final class PoiMapModeSheetListener implements PoiRevisitSheetSwipeCallback {
    public final PoiMapModeSheetAssem assem;

    public PoiMapModeSheetListener(PoiMapModeSheetAssem poiMapModeSheetAssem) {
        this.assem = poiMapModeSheetAssem;
    }

    @Override // app.ui.PoiRevisitSheetSwipeCallback
    public final void onSheetSwiped(int newState, boolean userDrag) {
        PoiMapModeStateHolder sheetState;
        PoiMapModeStateHolder currentState;
        // State 3 goes to onSheetSwipedToNine, and every other value, not only a collapse, goes to
        // onSheetSwipedToThree. The selection is cleared first, so it also happens when no
        // listener is set.
        if (newState == 3) {
            final PoiMapModeSheetAssem assem = this.assem;
            sheetState = assem.getPageVM().sheetState;
            currentState = assem.getPageVM().sheetState;
            sheetState.vm.updatePoiSelection(null, true);
            final PoiMapModeSheetType listener = sheetState.listener;
            if (listener == null) {
                return;
            }
            listener.onSheetSwipedToNine(currentState);
            return;
        } else {
            final PoiMapModeSheetAssem assem2 = this.assem;
            sheetState = assem2.getPageVM().sheetState;
            currentState = assem2.getPageVM().sheetState;
            sheetState.vm.updatePoiSelection(null, true);
            final PoiMapModeSheetType listener2 = sheetState.listener;
            if (listener2 == null) {
                return;
            }
            listener2.onSheetSwipedToThree(currentState);
            return;
        }
    }
}
