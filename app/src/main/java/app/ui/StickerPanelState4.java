/*
 * Component contract for a tabbed sticker panel: its visibility, a reset, per-index tab enabling
 * and selection, and the selected tab index exposed as LiveData for observers.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface StickerPanelState4 extends ComponentMarker {
    LiveData<Integer> getSelectedTabLiveData();

    boolean isPanelShowing();

    void resetPanel();

    void selectTab(int index);

    void setPanelVisible(boolean visible);

    void setTabEnabled(int index, boolean enabled);

    void setTabSelected(int index, boolean selected);
}
