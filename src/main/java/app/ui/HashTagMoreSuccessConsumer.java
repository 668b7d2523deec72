/*
 * Handles a successful next-page hashtag response by appending its hashtags to the card's tabs and
 * posting follow-up UI tasks. It first clears the host's hashTagLoading flag, records the last
 * index before the append, appends, and posts a HashTagRangeUpdateTask with that index. It then
 * stores hasMore and posts a LoadMoreHashTagsTask when no more pages remain. The card's isLoading
 * flag is cleared as the final step.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.List;

import webcast.api.game_station.GameDetailHotHashtagResponse;

public final class HashTagMoreSuccessConsumer<T> implements Consumer {
    public final HashTagCard presenter;

    public HashTagMoreSuccessConsumer(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestMoreHashTags$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        LiveLogger.info("GameHashTagCard", "on more tag loaded");
        MixPageCard mixPageCard = this.presenter.hostContext;
        if (mixPageCard != null) {
            GameDetailMixPageHostView host = mixPageCard.getHost();
            if (host != null) {
                EventCenter eventCenter = host.getEventCenter();
                if (eventCenter != null) {
                    eventCenter.setValue(Boolean.FALSE, "hashTagLoading");
                }
            }
        }
        HashTagCard hashTagCard2 = this.presenter;
        GameDetailHotHashtagResponse.ResponseData responseData2 = (GameDetailHotHashtagResponse.ResponseData) baseResponse.data;
        List<GameDetailHotHashtagResponse.ResponseData.GameHashtag> list = responseData2 != null ? responseData2.hashtags : null;
        // Index of the last item before the new page is appended, clamped to 0
        IntHolder intHolder = new IntHolder();
        // With 5 existing tabs this is 4; with no tabs it starts at -1.
        intHolder.element = hashTagCard2.tabs.size() - 1;
        if (intHolder.element < 0) {
            intHolder.element = 0;
        }
        // A missing data object or hashtag list appends nothing, yet the range task is still
        // posted.
        if (list != null) {
            hashTagCard2.tabs.addAll(list);
        }
        RecyclerView recyclerView = hashTagCard2.recyclerView;
        if (recyclerView != null) {
            ViewJsonUtils.post(recyclerView, new HashTagRangeUpdateTask(hashTagCard2, intHolder));
        }
        HashTagCard hashTagCard3 = this.presenter;
        GameDetailHotHashtagResponse.ResponseData responseData3 = (GameDetailHotHashtagResponse.ResponseData) baseResponse.data;
        // A null data object is read as no more pages.
        hashTagCard3.hasMore = responseData3 != null ? Boolean.valueOf(responseData3.hasMore).booleanValue() : false;
        if (!this.presenter.hasMore) {
            RecyclerView recyclerView2 = this.presenter.recyclerView;
            if (recyclerView2 != null) {
                ViewJsonUtils.post(recyclerView2, new LoadMoreHashTagsTask(this.presenter));
            }
        }
        // This is reset only after tabs and hasMore are updated, so the flag stays set while this
        // response is being applied.
        this.presenter.isLoading.set(false);
        TraceLogger.end("GameHashTagPresenter@d6bb.requestMoreHashTags$1");
    }
}
