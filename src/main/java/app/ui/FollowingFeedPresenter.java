/*
 * Presenter for a following feed that keeps its own accumulated resultList across loads and gives
 * that list to the view. A type 1 load rebuilds the list, a type 2 load puts new items at its
 * front, and a type 4 load appends to its end. In every case the model's items are swapped in
 * place for IAwemeService-wrapped versions. The empty view is shown only after a replace or
 * refresh when nothing is held and the model reports no more pages.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FollowingFeedListModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public final class FollowingFeedPresenter extends BasePresenter2<FollowingFeedListModel> {
    /**
     * The same list instance is passed to every view callback, so the view sees later changes to
     * it.
     */
    public final List<Aweme> resultList = new ArrayList<>();

    @Override
    public final void onSuccess() {
        if (this.model == null || this.view == null) {
            return;
        }
        switch (((BaseListModel) this.model).mListQueryType) {
            case 1:
                if (!((BaseListModel) this.model).isDataEmpty()) {
                    // Cleared only when new data arrived; an empty replace keeps what was already
                    // held.
                    this.resultList.clear();
                    int i = 0;
                    for (Aweme aweme : (List<Aweme>) ((BaseListModel) this.model).getItems()) {
                        // The model's slot i receives the wrapped aweme, while resultList receives
                        // the object from the iteration.
                        ListProtector.set(((BaseListModel) this.model).getItems(), i, ServiceManager.get().getService(IAwemeService.class).wrapAweme(aweme));
                        this.resultList.add(aweme);
                        i++;
                    }
                    ((AwemeListView) this.view).onReplaceResult(this.resultList, ((BaseListModel) this.model).isHasMore() && !((BaseListModel) this.model).isNewDataEmpty());
                }
                // Runs even when the branch above was skipped, so a held list suppresses the empty
                // view.
                if (this.resultList.size() == 0 && !((BaseListModel) this.model).isHasMore()) {
                    this.view.showEmptyView();
                    return;
                }
                return;
            case 2:
                if (!((BaseListModel) this.model).isDataEmpty()) {
                    // New items go in at indexes 0, 1, and so on, keeping their order ahead of the
                    // old ones: new [a,b] on [x,y] gives [a,b,x,y].
                    int insertIndex = 0;
                    for (Aweme refreshedAweme : (List<Aweme>) ((BaseListModel) this.model).getItems()) {
                        ListProtector.set(((BaseListModel) this.model).getItems(), insertIndex, ServiceManager.get().getService(IAwemeService.class).wrapAweme(refreshedAweme));
                        ListProtector.add(this.resultList, insertIndex, refreshedAweme);
                        insertIndex++;
                    }
                    ((AwemeListView) this.view).onRefreshResult(this.resultList, this.model.hasMoreHeader || !((BaseListModel) this.model).isNewDataEmpty());
                }
                if (this.resultList.size() == 0 && !((BaseListModel) this.model).isHasMore()) {
                    this.view.showEmptyView();
                    return;
                }
                return;
            case 4:
                // Unlike the other cases, load-more has no isDataEmpty guard and appends whatever
                // getItems returns.
                int appendIndex = 0;
                for (Aweme loadedAweme : (List<Aweme>) ((BaseListModel) this.model).getItems()) {
                    ListProtector.set(((BaseListModel) this.model).getItems(), appendIndex, ServiceManager.get().getService(IAwemeService.class).wrapAweme(loadedAweme));
                    this.resultList.add(loadedAweme);
                    appendIndex++;
                }
                ((AwemeListView) this.view).onLoadMoreResult(this.resultList, ((BaseListModel) this.model).isHasMore() && !((BaseListModel) this.model).isNewDataEmpty());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        if (this.model != null && this.view != null) {
            // A refresh that fails with ApiException5 re-sends the held list with no more items
            // instead of going through the base failure handling.
            if (2 != ((BaseListModel) this.model).mListQueryType || !(exc instanceof ApiException5)) {
                super.onFailed(exc);
            } else {
                ((AwemeListView) this.view).onRefreshResult(this.resultList, false);
            }
        }
    }
}
