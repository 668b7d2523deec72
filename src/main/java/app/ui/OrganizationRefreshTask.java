/*
 * Load-more hook for an organization list: reads the view model from the scene provider and, only
 * when its mode is 1, either refreshes or loads the next page.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.donation.viewmodel.OrganizationListViewModel;

public final class OrganizationRefreshTask implements LoadMoreCallback {
    public final SceneProvider3 sceneProvider;

    @Override
    public final void onLoadMore() {
        OrganizationListViewModel organizationListViewModel = sceneProvider.viewModel;
        if (organizationListViewModel == null) {
            organizationListViewModel = null;
        }
        if (organizationListViewModel.mode == 1) {
            DonationSearchResult donationSearchResult2 = organizationListViewModel.searchResult.getValue();
            // With no search result yet, or one without data, a fresh load is requested instead of
            // the next page.
            if (donationSearchResult2 == null || !donationSearchResult2.hasData) {
                organizationListViewModel.requestRefresh(true);
                return;
            }
            organizationListViewModel.requestLoadMore(true);
        }
    }

    public OrganizationRefreshTask(final SceneProvider3 sceneProvider) {
        this.sceneProvider = sceneProvider;
    }
}
