/*
 * Click-search card controller fixed to the LIVE_IN_MIX_FEED card type; it keeps its own reference
 * to the view model and returns it from getViewModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;

public final class LiveMixController extends ClickSearchCardController {

    public final ClickSearchViewModel viewModel;

    public LiveMixController(ClickSearchViewModel viewModel) {
        super(ClickSearchCardType.LIVE_IN_MIX_FEED, viewModel);
        this.viewModel = viewModel;
    }

    @Override
    public ClickSearchViewModel getViewModel() {
        return this.viewModel;
    }
}
