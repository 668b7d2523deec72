/*
 * Presenter for EmptyListModel that runs the inherited success handling, then tests whether a
 * first-page (type 1) result is empty.
 */
package app.ui;

public final class EmptyCheckPresenter extends FeedPresenter2<EmptyListModel> {
    @Override
    public final void onSuccess() {
        super.onSuccess();
        if (((BaseListModel) this.model).mListQueryType == 1 && ((EmptyListModel) this.model).isDataEmpty()) {
            EmptyListModel emptyListModel = (EmptyListModel) this.model;
        }
    }
}
