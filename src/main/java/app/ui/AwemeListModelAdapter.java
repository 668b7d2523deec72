/*
 * Pager adapter over a given EnhancedVideoDetailFeedListModel, which it stores as both the base
 * model and the view model, paired with an AwemeListPresenter2 and page type 38 for every index.
 */
package app.ui;

public final class AwemeListModelAdapter extends BaseAwemePagerAdapter<EnhancedVideoDetailFeedListModel, AwemeListPresenter2> {
    public final EnhancedVideoDetailFeedListModel listModel;

    public AwemeListModelAdapter(EnhancedVideoDetailFeedListModel viewModel) {
        listModel = viewModel;
        mModel = viewModel;
        mPresenter = new AwemeListPresenter2();
    }

    @Override
    public final Object getViewModel() {
        return listModel;
    }

    @Override
    public final int getPageType(int i) {
        return 38;
    }
}
