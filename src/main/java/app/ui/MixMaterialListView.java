/*
 * Contract for a material list view: live data for errors, items, loading and more pages, plus the
 * selected index, paging, and the panel's open or closed state.
 */
package app.ui;

import java.util.List;

public interface MixMaterialListView extends ComponentMarker {
    LiveDataSourceAdapter<String> getErrorMessage();

    LiveDataSourceAdapter<List<MixEditingMaterialItem>> getMaterialList();

    LiveDataSourceAdapter<Boolean> getLoadingState();

    LiveDataSourceAdapter<Boolean> getHasMore();

    PageState5 getPageState();

    int getSelectedIndex();

    void loadMore();

    void setPanelState(boolean open, boolean closeManually, boolean fromSearchCategory, boolean forceUpdateList, FetchPanelDataParams fetchParams);
}
