/*
 * Pager adapter over a given AwemeListWrapper, kept as both model and view model, paired with an
 * AwemeSingleListPresenter and page type 38 for every index.
 */
package app.ui;

public final class AwemeSingleListAdapter extends BaseAwemePagerAdapter<AwemeListWrapper, AwemeSingleListPresenter> {
    public final AwemeListWrapper singleModel;

    public AwemeSingleListAdapter(AwemeListWrapper viewModel) {
        singleModel = viewModel;
        mModel = viewModel;
        mPresenter = new AwemeSingleListPresenter();
    }

    @Override
    public final Object getViewModel() {
        return singleModel;
    }

    @Override
    public final int getPageType(int i) {
        return 38;
    }
}
