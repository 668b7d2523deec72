/*
 * Component contract for the filter panel: applying, selecting and crossfading filters, setting
 * intensity and enablement, and showing or dismissing the panel. State goes out through LiveData
 * for the selected filter, the filter items and dismissal, and through LiveEvent streams for
 * filter switches and toasts. DEFAULT exposes the FilterPanelDefaults singleton as a constant on
 * the interface.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.filter.FilterBean;

import java.util.List;

import kotlin.Unit;

public interface FilterPanelComponent2 extends ComponentMarker {
    public static final FilterPanelDefaults DEFAULT = FilterPanelDefaults.INSTANCE;

    void applyFilter(FilterBean filterBean, int index);

    void dismissFilterPanel();

    LiveData<FilterSourceData> getSelectedFilter();

    boolean containsFilter(String filterId);

    LiveEvent<FilterSwitchEvent2> getFilterEvent();

    LiveData<List<FilterSourceData>> getFilterItemsLiveData();

    void onPanelHidden();

    void onPanelShown();

    void setCurrentFilterId(String filterId);

    void reportFilterResult(boolean success, String filterId);

    void setFilterEnabled(String filterId, boolean enabled);

    void showFilterPanel();

    void selectFilter(FilterSourceData filter);

    LiveData<Unit> getDismissEvent();

    void resetFilter();

    void setFilterIntensity(FilterBean filterBean, float intensity);

    void setPanelEnabled(boolean enabled);

    void setFilterDrawerOpen(boolean open);

    void updateFilterState(FilterBean filter, String enterMethod, boolean showToast, boolean fromUser, boolean isDefault, boolean animate);

    void crossfadeFilters(FilterBean fromFilter, FilterBean toFilter, float progress);

    LiveDataSourceAdapter<FilterBean> getFilterList();

    LiveEvent<BeautyEvent2> getFilterToastEvent();
}
