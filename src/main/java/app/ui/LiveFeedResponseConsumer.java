/*
 * Applies a live feed response to a GameLiveCard, for either a first load or refresh (loadMore
 * false) or a further page (loadMore true). A refresh clears the card's room list and turns
 * load-more back on; then the new rooms are appended, at most four on the home tab. While
 * showEmptyState is set, the response builds the grid for the first time: an empty result reports
 * failure, and a non-empty one creates the adapter, the layout manager and the tab-specific
 * behaviour. Later refreshes only notify a full data change, and later pages notify an inserted
 * range. Every path ends by clearing the shared loading flag and scheduling a retry check once the
 * list is laid out.
 */
package app.ui;

import android.util.Size;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

import webcast.api.game_station.LiveFeedResponse;

public final class LiveFeedResponseConsumer<T> implements Consumer2 {
    public final boolean loadMore;
    public final GameLiveCard liveCard;

    public LiveFeedResponseConsumer(GameLiveCard liveCard, boolean loadMore) {
        this.loadMore = loadMore;
        this.liveCard = liveCard;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("GameLiveCard@6636.requestFeedLives$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // A refresh re-enables paging, which the home tab branch below may turn off again.
        if (!this.loadMore) {
            this.liveCard.loadMoreEnabled = true;
        }
        GameLiveCard card = this.liveCard;
        boolean loadMore = this.loadMore;
        LiveFeedResponse.ResponseData data = (LiveFeedResponse.ResponseData) baseResponse.data;
        if (!loadMore) {
            card.roomList.clear();
        }

        // Taken after any clear and before the append, so it is the start position of the new
        // rooms. Example: 10 rooms held plus 6 returned inserts at 10.
        int roomSize = card.roomList.size();
        // The parameter obj is reused to hold the response room list; null data or a null list
        // become empty.
        if (data == null || (obj = data.roomList) == null)
            obj = EmptyList2.INSTANCE;

        List<Room> responseRooms = (List) obj;
        List<Room> roomList = card.roomList;
        if (ErrorMessages.isHomeTab(card)) {
            // The home tab keeps only the first four rooms of each response.
            responseRooms = ListUtils17.take(responseRooms, 4);
        }
        roomList.addAll(responseRooms);

        if (card.showEmptyState) {
            // The first build with no rooms reports error 3011 and shows the failure state;
            // showEmptyState stays set, so the next response tries the build again.
            if ((roomList = card.roomList).isEmpty()) {
                card.reportError(3011, "");
                card.onLoadingFailed();
            } else {
                Size cardSize = TreeNodeUtilKt.getCardSize(card);
                if (cardSize == null)
                    cardSize = new Size(0, 0);

                int columnCount = card.getColumnCount();
                View view = card.recyclerView;
                if (view != null)
                    view.setPadding(GameLiveCard.LARGE_MARGIN, 0, GameLiveCard.LARGE_MARGIN, 0);

                // Each room cell's width is the card width less both side margins and one small
                // margin per column, split across the columns; that width times 2.1052632 is
                // converted to pixels. Example: width 360, LARGE_MARGIN 16, SMALL_MARGIN 8 and 2
                // columns give (360 - 32 - 16) / 2 = 156, and 156 * 2.1052632 ≈ 328.4.
                card.layoutFlag = DimensionUtils2.toPx(((cardSize.getWidth() - (GameLiveCard.LARGE_MARGIN * 2))
                        - (GameLiveCard.SMALL_MARGIN * columnCount)) / columnCount * 2.1052632f);
                card.cardHelper = new GameLiveCardAdapter(card);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(card.context, columnCount);
                gridLayoutManager.mSpanSizeLookup = new GameLiveCardSpanSizeLookup(card, gridLayoutManager);
                GiftPanelRecycler recycler = card.recyclerView;
                // The layout manager is bound only after the recycler has been laid out, by
                // BindLiveDataTask.
                if (recycler != null)
                    ViewJsonUtils.runWhenLaidOut(recycler, new BindLiveDataTask(card, gridLayoutManager));

                // The home tab shows one fixed page: the tab strip is hidden, paging stops, and
                // the position just past the last room is refreshed.
                if (ErrorMessages.isHomeTab(card)) {
                    HorizontalScrollView scrollView = card.tabScrollView;
                    if (scrollView != null)
                        ViewUtils.setGone(scrollView);
                    Logger26.logInfo("GameLiveCard", "mark no more lives");
                    card.loadMoreEnabled = false;
                    RecyclerAdapter adapter = card.cardHelper;
                    if (adapter != null)
                        adapter.notifyItemChanged(card.roomList.size());
                } else {
                    RelativeLayout root = card.rootLayout;
                    if (root != null)
                        ViewUtils.setGone(root);
                    // Other tabs hide the root layout, track impressions while scrolling and run a
                    // scroll task after one second.
                    GameLiveCardScrollListener listener = new GameLiveCardScrollListener(card);
                    GiftPanelRecycler overlayListener = card.recyclerView;
                    if (overlayListener != null)
                        new ImpressionTracker2(overlayListener, listener);
                    GiftPanelRecycler scrollDelayView = card.recyclerView;
                    if (scrollDelayView != null)
                        ViewJsonUtils.postDelayed(scrollDelayView, new GameLiveCardScrollTask(card), 1000L);
                }
                // Cleared so that later responses take the refresh or load-more branch instead of
                // rebuilding the grid.
                card.showEmptyState = false;
                card.onLoadingSucceeded();
                if (ErrorMessages.isHomeTab(card)) {
                    // The auto-play helper is created only once per card, and its first trigger is
                    // posted 500ms later.
                    if (card.scrollListener == null) {

                        card.scrollListener = new AutoPlayTriggerHelper(card);

                        View autoPlayView = card.autoPlayView;
                        if (autoPlayView != null)
                            ViewJsonUtils.postDelayed(autoPlayView, new GameLiveCardAutoPlayTask(card), 500L);
                    }
                }
            }
        } else if (!this.loadMore) {
            // On a refresh after the first build, the rows are redrawn in full and a success task
            // runs one second later.
            RecyclerAdapter adapter = card.cardHelper;
            if (adapter != null)
                adapter.notifyDataSetChanged();
            GiftPanelRecycler scrollDelayView = card.recyclerView;
            if (scrollDelayView != null)
                ViewJsonUtils.postDelayed(scrollDelayView, new GameLiveCardFeedSuccessTask(card), 1000L);
        } else {
            int totalCount;
            // The count is the raw response size, taken before any home-tab cut to four rooms.
            if (data != null && (obj = data.roomList) != null)
                totalCount = ((List) obj).size();
            else
                totalCount = 0;

            RecyclerAdapter adapter = card.cardHelper;
            if (adapter != null)
                adapter.notifyItemRangeInserted(roomSize, totalCount);
            card.loading.set(false);
        }

        // When the server reports no more pages, a success task is posted after 100ms; null data
        // skips it.
        if (data != null)
            if (!data.hasMore) {
                GiftPanelRecycler scrollDelayView = card.recyclerView;
                if (scrollDelayView != null) {
                    ViewJsonUtils.postDelayed(scrollDelayView, new FeedSuccessTask(card), 100L);
                }
            }

        // Loading is cleared on every path, so the next request can start.
        this.liveCard.loading.set(false);
        GameLiveCard recyclerScrollDelayView = this.liveCard;
        GiftPanelRecycler view = recyclerScrollDelayView.recyclerView;
        if (view != null) {
            ViewJsonUtils.runWhenLaidOut(view, new RequestFeedRetryTask(recyclerScrollDelayView));
        }
        TraceSection.end("GameLiveCard@6636.requestFeedLives$1");
    }
}
