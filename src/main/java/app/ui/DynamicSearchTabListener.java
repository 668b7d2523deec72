/*
 * Tab selection callback that forwards to a DynamicSearchFragment. A plain selection records
 * "tab_search" as the entry method and stores the chosen filter option. A select-and-load starts a
 * data load for the option and then publishes whether a non-default option was chosen.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.DynamicSearchFragment;

public final class DynamicSearchTabListener implements TabSelectionCallback {
    public final DynamicSearchFragment fragment;

    public DynamicSearchTabListener(DynamicSearchFragment dynamicSearchFragment) {
        this.fragment = dynamicSearchFragment;
    }

    @Override
    public final void onTabSelected(SortFilterOption sortFilterOption) {
        DynamicSearchFragment dynamicSearchFragment = this.fragment;
        dynamicSearchFragment.searchEnterMethod = "tab_search";
        dynamicSearchFragment.selectedFilterOption = sortFilterOption;
    }

    @Override
    public final void onTabSelectedAndLoad(SortFilterOption sortFilterOption) {
        DynamicSearchFragment dynamicSearchFragment = this.fragment;
        // The load is requested first; the success flag below is set whether or not that load
        // later succeeds.
        dynamicSearchFragment.loadSearchData(1, sortFilterOption);
        SearchStartViewModel searchStartViewModel = dynamicSearchFragment.searchStartModel;
        if (searchStartViewModel != null) {
            LiveData searchSuccessLiveData = searchStartViewModel.getSearchSuccessLiveData();
            if (searchSuccessLiveData != null) {
                // Publishes true for a non-default option. The step is skipped when the view model
                // or its LiveData is null, and LiveData.setValue requires the main thread.
                searchSuccessLiveData.setValue(Boolean.valueOf(!sortFilterOption.isDefaultOption()));
            }
        }
    }
}
