/*
 * Pager adapter over a CollectionAwemeModel whose request method does nothing, so it shows only
 * what is placed in the model directly. Its emptiness check defers to the model.
 */
package app.ui;

public final class CollectionDetailPanel extends BaseAwemePagerAdapter<CollectionAwemeModel, FeedPresenter2<CollectionAwemeModel>> {
    public CollectionDetailPanel() {
        this.mModel = new CollectionAwemeModel();
        this.mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final void request(int type, FeedParam2 feedParam, int position, boolean refresh) {
    }

    @Override
    public final boolean isDataEmpty() {
        return this.mModel.isDataEmpty();
    }
}
