/*
 * Pager adapter that keeps the given model only when it is a FeedModel, otherwise null, and loads
 * pages by index alone.
 */
package app.ui;

public final class FeedPagerAdapter extends BaseAwemePagerAdapter<FeedModel, FeedPresenter2<FeedModel>> {
    public FeedPagerAdapter(BaseListModel<?, ?> baseListModel) {
        BaseModel baseModel = null;
        if (baseListModel instanceof FeedModel) {
            baseModel = baseListModel;
        }

        mModel = baseModel;
        mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final void request(int i, FeedParam2 feedParam2, int i2, boolean z) {
        mPresenter.loadPage(i);
    }
}
