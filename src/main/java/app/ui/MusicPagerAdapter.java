/*
 * Pager adapter for a MusicChartVideosModel (null if the given model is another type). It loads
 * pages by music id and video type, with page types offset from 29000.
 */
package app.ui;

public final class MusicPagerAdapter extends BaseAwemePagerAdapter<MusicChartVideosModel, FeedPresenter2<MusicChartVideosModel>> {
    public MusicPagerAdapter(BaseListModel<?, ?> baseListModel) {
        BaseModel baseModel = null;
        if (baseListModel instanceof MusicChartVideosModel) {
            baseModel = baseListModel;
        }

        mModel = baseModel;
        mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final int getPageType(int i) {
        return i + 29000;
    }

    @Override
    public final void request(int i, FeedParam2 feedParam2, int i2, boolean z) {
        // Skips the load when no presenter is set.
        if (this.mPresenter != null) {
            this.mPresenter.loadPage(i, feedParam2.getMusicId(), feedParam2.getVideoType());
        }
    }
}
