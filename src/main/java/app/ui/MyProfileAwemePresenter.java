/*
 * Presenter for profile aweme lists that logs each success and failure with the model's scene. It
 * reports scene 4 collection responses and errors to the action logger. For scenes 0 and 14 it
 * filters out awemes whose ids are in its dedup cache before the view sees them. release disposes
 * the model's pending fetches and empties that cache.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.ArrayList;
import java.util.List;

public final class MyProfileAwemePresenter<T extends BaseListModel<Object, Object>> extends BasePresenter2<T> {
    /**
     * Its seenIds set is consulted while filtering and cleared only in release.
     */
    public final AwemeDedupCache<T> dedupCache = new AwemeDedupCache<>();

    @Override
    public final void onSuccess() {
        Integer num;
        if (((BaseListModel) this.model) != null && this.view != null) {
            // scene is read only from a ProfileAwemeModel; for other models the log shows null.
            String str = "MyProfileAwemePresenter";
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("onSuccess type=");
            T t = this.model;
            if (!(t instanceof ProfileAwemeModel)) {
                t = null;
            }
            ProfileAwemeModel profileModel = (ProfileAwemeModel) t;
            if (profileModel != null) {
                num = profileModel.scene;
            } else {
                num = null;
            }
            sb.append(num);
            ComponentLogger.logInfo(str, StringBuilderUtils.build(sb), LogCategory3.REQUEST, "TabListSuccess");
            // For scene 4 a BaseResponse is built from the FeedItemList's status and impression
            // id, so the collection endpoint's result is logged like a plain API response.
            if (num != null && num.intValue() == 4) {
                Object items = ((BaseListModel) this.model).getData();
                if (!(items instanceof FeedItemList)) {
                    items = null;
                }
                FeedItemList feedItemList = (FeedItemList) items;
                if (feedItemList != null) {
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.status_code = feedItemList.status_code;
                    baseResponse.status_msg = feedItemList.status_msg;
                    BaseResponse.ServerTimeExtra serverTimeExtra = new BaseResponse.ServerTimeExtra();
                    LogPbBean logPbBean = feedItemList.logPb;
                    serverTimeExtra.logid = logPbBean != null ? logPbBean.getImprId() : null;
                    baseResponse.extra = serverTimeExtra;
                    ActionLogger2.logResponse("/aweme/v1/aweme/listcollection/", "net", baseResponse);
                }
            }
            // The filtering applies only to scenes 0 and 14.
            if (num != null && (num.intValue() == 0 || num.intValue() == 14)) {
                BaseListModel listModel = (BaseListModel) this.model;
                AwemeDedupCache<T> cache = this.dedupCache;
                List listItems = ((BaseListModel) this.model).getItems();
                if (!(listItems instanceof List)) {
                    listItems = null;
                }
                // Drop awemes whose ids are already in the dedup cache
                if (listItems != null && !listItems.isEmpty() && (ListProtector.get(listItems, 0) instanceof Aweme) && !cache.seenIds.isEmpty()) {
                    // This runs only when the first element is an Aweme and the cache is
                    // non-empty. Non-Aweme elements are always kept: with seenIds {"1"}, items
                    // [A(1), B(2)] become [B(2)].
                    ArrayList arrayList = new ArrayList();
                    for (Object next : listItems) {
                        if (!(next instanceof Aweme) || (next != null && !cache.seenIds.contains(AwemeIdUtils.getAwemeId((Aweme) next)))) {
                            arrayList.add(next);
                        }
                    }
                    listItems = arrayList;
                }
                // setItems is called even when nothing was filtered, so the model gets back the
                // same list or null.
                listModel.setItems(listItems);
            }
            // No finishLoading is issued here for any type.
            switch (((BaseListModel) this.model).mListQueryType) {
                case 1:
                    ((AwemeListView) this.view).onReplaceResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore());
                    return;
                case 2:
                    ((AwemeListView) this.view).onRefreshResult(((BaseListModel) this.model).getItems(), !((BaseListModel) this.model).isNewDataEmpty());
                    return;
                case 4:
                    ((AwemeListView) this.view).onLoadMoreResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore() && !((BaseListModel) this.model).isNewDataEmpty());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        // Base failure handling runs before the logging, and runs even when model or view is null.
        super.onFailed(exc);
        Integer num;
        String str = "MyProfileAwemePresenter";
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onFailed type=");
        T t = this.model;
        if (!(t instanceof ProfileAwemeModel)) {
            t = null;
        }
        ProfileAwemeModel profileModel = (ProfileAwemeModel) t;
        if (profileModel != null) {
            num = profileModel.scene;
        } else {
            num = null;
        }
        sb.append(num);
        sb.append(", error=");
        sb.append(exc);
        ComponentLogger.logError(str, StringBuilderUtils.build(sb), LogCategory3.REQUEST, "TabListFailed");
        T failedModel = this.model;
        if (failedModel instanceof ProfileAwemeModel) {
            ProfileAwemeModel collectionModel = (ProfileAwemeModel) failedModel;
            // Only scene 4 with FeedItemList data reports the error to the collection endpoint's
            // log.
            if (collectionModel != null && collectionModel.scene == 4) {
                Object items = ((BaseListModel) this.model).getData();
                if (!(!(items instanceof FeedItemList) || items == null)) {
                    ActionLogger2.logError("/aweme/v1/aweme/listcollection/", exc);
                }
            }
        }
    }

    @Override
    public final void release() {
        ProfileAwemeModel profileModel;
        T t = this.model;
        if (t instanceof ProfileAwemeModel) {
            if (!(t instanceof ProfileAwemeModel)) {
                t = null;
            }
            ProfileAwemeModel castModel = (ProfileAwemeModel) t;
            if (!(castModel == null || (profileModel = castModel) == null)) {
                // Disposing and then nulling the bag lets a second release skip it.
                DisposableBag disposableBag = profileModel.fetchDisposables;
                if (disposableBag != null) {
                    disposableBag.dispose();
                    profileModel.fetchDisposables = null;
                }
            }
        }
        // The dedup ids are cleared after the base release, so a later load starts with an empty
        // cache.
        super.release();
        AwemeDedupCache<T> cache = this.dedupCache;
        cache.seenIds.clear();
    }
}
