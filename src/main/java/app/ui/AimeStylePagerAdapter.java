/*
 * Pager adapter that loads pages, keyed by the style id from FeedParam2, into an AimeDetailList
 * model. It falls back to a new empty model when the given model is of another type.
 */
package app.ui;

public final class AimeStylePagerAdapter extends BaseAwemePagerAdapter<AimeDetailList, FeedPresenter2<AimeDetailList>> {
    public AimeStylePagerAdapter(BaseListModel<?, ?> baseListModel) {
        BaseModel baseModel = (!(baseListModel instanceof AimeDetailList) || baseListModel == null) ? new AimeDetailList() : baseListModel;
        mModel = baseModel;
        mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final int getPageType(int i) {
        // Offsets the index into this adapter's range, so index 3 gives 25003.
        return i + 25000;
    }

    @Override
    public final void request(int i, FeedParam2 feedParam2, int i2, boolean z) {
        this.mPresenter.loadPage(i, feedParam2.getAimeStyleId(), feedParam2.getVideoType(), 0);
    }
}
