package app.ui;

/**
 * Feeds list requests straight through to a FeedPresenter2 over an ECAwemeListModel.
 */
public final class FeedListRequestPresenter extends BaseAwemePagerAdapter<ECAwemeListModel, FeedPresenter2<ECAwemeListModel>> {
    public FeedListRequestPresenter(BaseListModel model) {
        // Any other model type, or null, is replaced with a fresh ECAwemeListModel(0L), so the
        // cast below cannot fail.
        if (!(model instanceof ECAwemeListModel)) {
            ECAwemeListModel ecAwemeListModelTemp = new ECAwemeListModel(0L);
            model = ecAwemeListModelTemp;
        }
        mModel = (ECAwemeListModel) model;
        mPresenter = new FeedPresenter2<>();
    }

    @Override
    public void request(int i, FeedParam feedParam, int i2, boolean z) {
        // All four arguments are passed through unchanged.
        mPresenter.loadData(i, feedParam, i2, z);
    }
}
