/*
 * Presenter that forwards a list model's result to its view once a load succeeds, choosing the
 * view callback by the model's mListQueryType. On a type 1 load it first hands any cameo draft
 * info to the view, then replaces the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo;

public final class CameoListLoader<T extends BaseListModel<Object, Object>> extends BasePresenter2<T> {
    @Override
    public final void onSuccess() {
        if (this.model != null && this.view != null) {
            if (((BaseListModel) this.model).mListQueryType == 1) {
                // Draft info is null unless the model is a ProfileAwemeModel, so views of other
                // models are told to clear it.
                CameoDraftInfo cameoDraftInfo = ((ProfileAwemeModel) (!(this.model instanceof ProfileAwemeModel) ? null : this.model)) != null ? ((ProfileAwemeModel) this.model).aiTheaterDraftInfo : null;
                // Only views implementing CameoDraftListener get the draft, and they get it before
                // onReplaceResult below.
                if (this.view instanceof CameoDraftListener) {
                    CameoDraftListener cameoDraftListener = (CameoDraftListener) this.view;
                    if (cameoDraftListener != null) {
                        cameoDraftListener.setDraftInfo(cameoDraftInfo);
                    }
                }
            }
            // Types other than 1, 2 and 4 reach no view callback, but types 2 and 4 still reach
            // finishLoading below.
            switch (((BaseListModel) this.model).mListQueryType) {
                case 1:
                    ((AwemeListView) this.view).onReplaceResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore());
                    break;
                case 2:
                    ((AwemeListView) this.view).onRefreshResult(((BaseListModel) this.model).getItems(), !((BaseListModel) this.model).isNewDataEmpty());
                    break;
                case 4:
                    ((AwemeListView) this.view).onLoadMoreResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore() && !((BaseListModel) this.model).isNewDataEmpty());
                    break;
            }
            // Type 1 skips finishLoading; every other type, including ones the switch ignores,
            // ends it.
            if (((BaseListModel) this.model).mListQueryType != 1) {
                ((AwemeListView) this.view).finishLoading();
            }
        }
    }
}
