/*
 * Component API exposing sheet state as LiveData of DraftHideEventData, with a setter for the same
 * state.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface SheetStateApi extends ComponentMarker {
    LiveData<DraftHideEventData> getSheetStateLiveData();

    void setSheetState(DraftHideEventData state);
}
