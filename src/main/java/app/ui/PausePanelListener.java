/*
 * Forwards pause panel visibility to the search box model. When the panel becomes visible it sends
 * PAUSE_PANEL_SHOW with no flag and a forced update; hiding the panel sends nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel;

public final class PausePanelListener implements PausePanelCallback {
    public final SearchBoxFYPViewModel viewModel;

    public PausePanelListener(SearchBoxFYPViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPausePanelChanged(boolean visible) {

        if (visible) {
            SearchBoxFYPViewModel viewModel = this.viewModel;
            viewModel.updateState(SearchBoxEvent.PAUSE_PANEL_SHOW, null, true);
        }
    }
}
