/*
 * Component contract exposing a panel type, observable visibility LiveData and a visibility
 * setter.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface SharePanelView extends ComponentMarker {
    int getPanelType();

    LiveData<Boolean> getPanelVisibleLiveData();

    void setPanelVisible(boolean visible);
}
