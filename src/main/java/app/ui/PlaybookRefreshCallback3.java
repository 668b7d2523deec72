/*
 * Refreshes the list detail by passing the anchor view model's current editDetail value to
 * bindDetail.
 */
package app.ui;

public final class PlaybookRefreshCallback3 implements PlaybookRefreshCallback2 {
    public final PlaybookListView viewModel;

    @Override
    public final void refresh() {
        viewModel.bindDetail(viewModel.anchorViewModel.editDetail.getValue());
    }

    public PlaybookRefreshCallback3(PlaybookListView viewModel) {
        this.viewModel = viewModel;
    }
}
