/*
 * Forwards settled sheet states to the revisit category filter: state 3 counts as swiped high,
 * every other state as low. Each path calls selectHighlightPoi with null before notifying the
 * filter listener, if there is one.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitSheetAssem;
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel;

public final class PoiRevisitSheetSwipeListener implements PoiRevisitSheetSwipeCallback {
    public final PoiRevisitSheetAssem sheetAssem;

    public PoiRevisitSheetSwipeListener(PoiRevisitSheetAssem assem) {
        this.sheetAssem = assem;
    }

    @Override
    public final void onSheetSwiped(int state, boolean userDriven) {
        PoiRevisitSheetAssem assem = this.sheetAssem;
        // Example: 3 gives topState 1; 4 or 6 gives 2.
        int topState = (state == 3 ? 1 : 0) != 0 ? 1 : 2;
        CategoryFilterState filterState = assem.getRevisitViewModel().filterState;
        if (topState == 1) {
            CategoryFilterState filterState1 = assem.getRevisitViewModel().filterState;
            PoiRevisitViewModel.selectHighlightPoi(filterState.selectedPoiId, null);
            // The listener receives the filter state read from the view model; userDriven plays no
            // part.
            CategoryFilterListener listener = filterState.listener;
            if (listener != null) {
                listener.onSheetSwipedToHigh(filterState1);
                return;
            }
            return;
        }
        CategoryFilterState filterState1 = assem.getRevisitViewModel().filterState;
        PoiRevisitViewModel.selectHighlightPoi(filterState.selectedPoiId, null);
        CategoryFilterListener listener = filterState.listener;
        if (listener != null) {
            listener.onSheetSwipedToLow(filterState1);
        }
    }
}
