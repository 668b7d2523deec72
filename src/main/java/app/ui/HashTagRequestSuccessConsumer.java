/*
 * Applies the first page of hashtags to the card. When the response carries a list, it replaces
 * the tabs, stores their count in the request parameters, installs a new single-span
 * GridLayoutManager and the adapter on the recycler view, and refreshes the adapter. It then
 * records hasMore, calls markNoMoreHashTags when that is false, posts a ShowEmptyHashTagsTask on
 * the empty view and invokes the itemDecoration callback.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.List;

import webcast.api.game_station.GameDetailHotHashtagResponse;

public final class HashTagRequestSuccessConsumer<T> implements Consumer {
    public final HashTagCard presenter;

    public HashTagRequestSuccessConsumer(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestInitHashTags$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        MixPageCard mixPageCard = this.presenter.hostContext;
        if (mixPageCard != null) {
            GameDetailMixPageHostView host = mixPageCard.getHost();
            if (host != null) {
                EventCenter eventCenter = host.getEventCenter();
                if (eventCenter != null) {
                    // The loading flag is cleared before any list handling, so it is reset even
                    // when the response has no data.
                    eventCenter.setValue(Boolean.FALSE, "hashTagLoading");
                }
            }
        }
        List<GameDetailHotHashtagResponse.ResponseData.GameHashtag> list2 = null;
        HashTagCard hashTagCard2 = this.presenter;
        GameDetailHotHashtagResponse.ResponseData responseData = (GameDetailHotHashtagResponse.ResponseData) baseResponse.data;
        if (responseData != null) {
            list2 = responseData.hashtags;
        }
        if (list2 != null) {
            hashTagCard2.tabs.clear();
            hashTagCard2.tabs.addAll(list2);
            // count becomes the number of tabs now held, for example 10 after a 10-item page.
            hashTagCard2.requestParams.count = hashTagCard2.tabs.size();
            RecyclerView contextView = hashTagCard2.recyclerView;
            // The layout manager is built with the recycler view's context, or with null when
            // there is no recycler view, and uses one span per row.
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(contextView != null ? contextView.getContext() : null, 1);
            RecyclerView recyclerView = hashTagCard2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(gridLayoutManager2);
            }
            RecyclerView recyclerView2 = hashTagCard2.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(hashTagCard2.adapter);
            }
            RecyclerAdapter recyclerAdapter = hashTagCard2.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
        HashTagCard hashTagCard3 = this.presenter;
        GameDetailHotHashtagResponse.ResponseData responseData2 = (GameDetailHotHashtagResponse.ResponseData) baseResponse.data;
        hashTagCard3.hasMore = responseData2 != null ? Boolean.valueOf(responseData2.hasMore).booleanValue() : false;
        // A null data object counts as no more pages, so markNoMoreHashTags also runs in that
        // case.
        if (!this.presenter.hasMore) {
            this.presenter.markNoMoreHashTags();
        }
        HashTagCard hashTagCard4 = this.presenter;
        android.view.View view = hashTagCard4.emptyView;
        if (view != null) {
            // This is posted whether or not a list arrived, so the empty-view task runs on empty
            // responses too.
            ViewJsonUtils.post(view, new ShowEmptyHashTagsTask(hashTagCard4));
        }
        HashTagInitCallback action = this.presenter.itemDecoration;
        if (action != null) {
            action.invoke();
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestInitHashTags$2");
    }
}
