/*
 * Page source for the repost panel list. A refresh reads the reposters already held in the
 * fragment's repost view model, wraps each with the room's Aweme, room struct and event parameters
 * tagged with its rank, and resumes the continuation with the whole list as a success. No request
 * is made here, and load-more fetches nothing further.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.api.room.WebcastRoomRepostRepostersResponse;

public final class RepostListLoader extends BasePageSource {
    public final RepostPanelFragment fragment;

    public RepostListLoader(RepostPanelFragment repostpanelfragment, ListConfig3 listconfig3) {
        super(listconfig3);
        this.fragment = repostpanelfragment;
    }

    // Only the page key is unboxed; no further page is loaded.
    @Override
    public final void onLoadMore(PageContinuation continuation, Object key) {
        ((Number) key).longValue();
    }

    @Override
    public final void onRefresh(PageContinuation continuation) {
        LiveRepostVM liverepostvm = fragment.repostViewModel;
        if (liverepostvm != null) {
            LiveData livedata2 = liverepostvm.getRepostersLiveData();


            if (livedata2 != null) {
                List value = (List) livedata2.getValue();
                if (value != null) {
                    RepostPanelFragment repostpanelfragment = fragment;


                    // Initial capacity comes from the reposter list through CollectionUtils2, with
                    // 10 as the fallback argument.
                    ArrayList arraylist = new ArrayList(CollectionUtils2.collectionSizeOrDefault(value, 10));


                    int index = 0;
                    for (Object item : value) {
                        int nextIndex = index + 1;
                        // index turns negative only after Integer.MAX_VALUE items wrap it, which
                        // is reported as an index overflow.
                        if (index < 0) {
                            ListUtils9.throwIndexOverflow();
                            throw null;
                        }
                        WebcastRoomRepostRepostersResponse.Reposter reposter2 = (WebcastRoomRepostRepostersResponse.Reposter) item;
                        LiveRepostVM awemeVm = repostpanelfragment.repostViewModel;
                        PreviewLiveContextData roomData;
                        Aweme aweme = null;
                        // Aweme and room struct are re-read from the view model for every
                        // reposter, and either stays null when the view model or its room data is
                        // missing.
                        if (awemeVm != null && (roomData = awemeVm.getRoomData()) != null) {
                            aweme = roomData.aweme;
                        }


                        LiveRepostVM structVm = repostpanelfragment.repostViewModel;
                        PreviewLiveContextData previewlivecontextdata = structVm != null ? structVm.getRoomData() : null;
                        LiveRoomStruct liveroomstruct = previewlivecontextdata != null ? previewlivecontextdata.roomStruct : null;
                        LiveRepostVM liverepostvm3 = repostpanelfragment.repostViewModel;
                        Map mutableMap = null;
                        if (liverepostvm3 != null) {
                            mutableMap = liverepostvm3.getRepostEventParams();
                            // Rank is the zero-based position as a string, so the third reposter
                            // gets rank_index "2"; without a view model the item gets no parameter
                            // map.
                            mutableMap.put("rank_index", String.valueOf(index));
                        }
                        arraylist.add(new RepostPanelListItem(aweme, reposter2, liveroomstruct, mutableMap));
                        index = nextIndex;
                    }
                    ApiResult.Companion.getClass();
                    ApiSuccess apiSuccess = new ApiSuccess<>(arraylist);
                    ResultWrapper.constructor_impl(apiSuccess);
                    // The success holds one item per reposter, in the live data's order.
                    continuation.resumeWith(apiSuccess);
                }
            }
        }
    }
}
