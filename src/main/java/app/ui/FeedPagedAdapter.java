/*
 * Pager adapter whose pages come from music detail requests. The constructor keeps a
 * ShowAidListWrapper or MusicDetailListModel that is passed in and otherwise creates a new
 * MusicDetailListModel. request forwards the query type, music id and video type from FeedParam to
 * FeedPresenter2.requestMusic.
 */
package app.ui;

public final class FeedPagedAdapter extends BaseAwemePagerAdapter<MusicDetailListModel, FeedPresenter2<MusicDetailListModel>> {
    public FeedPagedAdapter(BaseListModel model) {
        if (model instanceof ShowAidListWrapper) {
            this.mModel = model;
        } else if (model instanceof MusicDetailListModel) {
            this.mModel = model;
        } else {
            this.mModel = new MusicDetailListModel();
        }
        this.mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final int getPageType(int position) {
        // Page types are offset by 4000, so position 2 reports 4002.
        return position + 4000;
    }

    @Override
    public final void request(int queryType, FeedParam api, int count, boolean toastPlayCompletion) {
        FeedPresenter2<MusicDetailListModel> feedPresenter2 = this.mPresenter;
        feedPresenter2.requestMusic(queryType, api.getMusicId(), api.getVideoType());
    }
}
