/*
 * Runs one pass of bookkeeping after a gift panel grid has scrolled. It reads the leaf's item list
 * and the layout manager's visible positions. It counts the visible items and how many of their
 * images the load recorder has seen and served from cache, and decides whether the featured area
 * is showing. If ScrollRowTracker.record holds a pending scroll, it logs one gift_panel_scroll
 * event spanning the recorded and current rows, then clears the record. It always sets the shared
 * first-screen flag and has the view model report all visible gifts.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafV2$postScroll$1$1", f = "GiftPanelLeafV2.kt", l = {}, m = "invokeSuspend")
public final class PostScrollCoroutine extends SuspendLambda implements Function2 {
    // Values captured at creation: $this_postScroll supplies row ranges and visible-gift
    // reporting, while this$0 supplies the item list and the tracking state.
    public final GiftPanelLeafViewModel $this_postScroll;
    public final CoHostRecyclerView $recycler;
    public final GridLayoutManager $layoutManager;
    public final GiftPanelLeaf this$0;

    public PostScrollCoroutine(GiftPanelLeafViewModel viewModel, CoHostRecyclerView recycler, GridLayoutManager layoutManager, GiftPanelLeaf leaf, Continuation<? super PostScrollCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postScroll = viewModel;
        this.$recycler = recycler;
        this.$layoutManager = layoutManager;
        this.this$0 = leaf;
    }

    // Builds a fresh instance with the same captured values for each run.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostScrollCoroutine(this.$this_postScroll, this.$recycler, this.$layoutManager, this.this$0, (Continuation) continuation);
    }

    // Creates a new instance and runs its body at once with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostScrollCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Paired with the end call just before the return.
        TraceLogger.begin("GiftPanelLeafV2@f893.postScroll$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        GiftPanelLeafViewModel viewModel = this.$this_postScroll;
        String enterFrom = GiftRepositoryHolder.repository.enterFrom;
        CoHostRecyclerView recyclerView = this.$recycler;
        GridLayoutManager layoutManager = this.$layoutManager;
        // The list comes from the leaf's current view model, not the captured one, and is null
        // when that model or its LiveData is missing.
        GiftPanelLeafViewModel viewModel2 = this.this$0.getViewModel();
        LiveData liveData;
        LinkedList linkedList;
        if (viewModel2 != null && (liveData = viewModel2.items) != null) {
            linkedList = (LinkedList) liveData.getValue();
        } else {
            linkedList = null;
        }
        GiftPanelLeaf leaf = this.this$0;
        List<Long> frequentIds = leaf.frequentGiftIds;
        Map<Long, GiftRecord> giftCache = leaf.giftrecord;
        List<Long> featuredIds = leaf.featuredGiftIds;
        List<Long> shownIds = leaf.shownGiftIds;
        VisibleGiftReporter visibleGiftReporter = leaf.visibleReporter;
        Integer currentTabType = leaf.getCurrentTabType();
        String requestPanelId = this.this$0.requestPanelId;
        GiftPanelMonitor.INSTANCE.onPanelScrolled();
        // These inclusive adapter positions drive the counting loop, while rowRange gives the
        // visible rows used for logging and for the first-screen flag.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        Pair<Integer, Integer> rowRange = viewModel.getVisibleRowRange(recyclerView, layoutManager, linkedList);
        int screenItemCount;
        int cachedImageCount;
        int trackedImageCount;
        // Walks each visible position from first to last. Screen items skip types 15, 16, 18 and
        // 20, but the image counts still include those types. An id present in the load recorder
        // counts as tracked, and also as cached when its value is true. For example, types 1, 15
        // and 2 with recorded values true, false and none give 2 screen items, 2 tracked and 1
        // cached.
        if (firstVisible <= lastVisible) {
            int position = firstVisible;
            screenItemCount = 0;
            cachedImageCount = 0;
            trackedImageCount = 0;
            while (true) {
                countItem: {
                    BaseGiftItem2 item;
                    if (linkedList != null && (item = (BaseGiftItem2) ListUtils.getOrNull(position, linkedList)) != null) {
                        int type = item.type;
                        // Items of these types are not counted as screen items
                        if (type != 15 && type != 16 && type != 18 && type != 20) {
                            screenItemCount++;
                        }
                    } else if (linkedList == null) {
                        // With no list there is nothing to count, so the image step is skipped as
                        // well, but the loop still runs to lastVisible.
                        break countItem;
                    }
                    BaseGiftItem2 item2 = (BaseGiftItem2) ListUtils.getOrNull(position, linkedList);
                    if (item2 != null) {
                        Long id = item2.getId();
                        if (id != null) {
                            HashMap<Long, Boolean> imageLoadFromCache = GiftImageLoadRecorder.imageLoadFromCache;
                            if (imageLoadFromCache.containsKey(id)) {
                                Boolean fromCache = imageLoadFromCache.get(id);
                                if (fromCache != null && fromCache) {
                                    cachedImageCount++;
                                }
                                trackedImageCount++;
                            }
                        }
                    }
                }
                // Checked after counting, so lastVisible itself is included.
                if (position == lastVisible) {
                    break;
                }
                position++;
            }
        } else {
            screenItemCount = 0;
            trackedImageCount = 0;
            cachedImageCount = 0;
        }
        // Whether the featured area at the top of the panel is visible
        int featuredShown;
        // The featured area counts as shown only when position 0 is visible. Then either the first
        // item must be a PanelBannerItem whose info is not NoBannerState, or there must be at
        // least one frequent gift id.
        if (firstVisible == 0) {
            BaseGiftItem2 firstItem;
            LinkBase firstData;
            if (linkedList != null && (firstItem = (BaseGiftItem2) ListUtils.firstOrNull(linkedList)) != null) {
                firstData = firstItem.data;
            } else {
                firstData = null;
            }
            PanelBannerItem bannerItem;
            if (firstData instanceof PanelBannerItem && (bannerItem = (PanelBannerItem) firstData) != null) {
                featuredShown = !(bannerItem.info instanceof NoBannerState) ? 1 : 0;
            } else {
                featuredShown = 0;
            }
            if (frequentIds != null && !frequentIds.isEmpty()) {
                featuredShown = 1;
            }
        } else {
            featuredShown = 0;
        }
        ScrollRowRecord record = ScrollRowTracker.record;
        int startRow = rowRange.getFirst().intValue();
        int endRow = rowRange.getSecond().intValue();
        long now = ServerClock.currentTimeMillis();
        // An endRow of -1 marks no pending scroll; otherwise one event is logged and the record is
        // cleared at the end, so the same scroll is logged only once.
        if (record.endRow != -1) {
            if (GiftPanelPerfTracker.isTracking()) {
                GiftPanelPerfTracker.markStep(206, true);
            }
            // Merges the recorded and current row ranges: recorded 2..4 and current 5..7 give
            // start 2, end 7 and scroll_rows 6.
            int minRow = Math.min(record.startRow, startRow);
            int maxRow = Math.max(record.endRow, endRow);
            JSONObject params = new JSONObject();
            JSONObject perfParams = new JSONObject();
            GiftEventParamsBuilder.fillTimeParams(params, perfParams, ServerClock.currentTimeMillis(), System.currentTimeMillis());
            GiftPanelPerfTracker.appendParams(perfParams);
            EventLogBuilder builder = LiveEventFactory.createEvent("gift_panel_scroll");
            builder.setChannelGlobals();
            Integer noCount = null;
            builder.putParams(CommonEventParams.build(null));
            builder.putJson(params);
            builder.putJson(perfParams);
            builder.addParam(CommonParamProvider.of("user_live_duration"));
            GiftEventTracker tracker = GiftEventTracker.INSTANCE;
            GiftRepository repository = GiftRepositoryHolder.repository;
            builder.putValue(StringHelper.orDefault(repository.tabName, ""), "tab_name");
            builder.putValue(requestPanelId, "request_panel_id");
            builder.putValue(GiftDialogSession.requestId, "gift_dialog_request_id");
            builder.putValue(GiftManager.inst().getTabLocation(repository.tabType, true), "tab_location");
            builder.putValue(maxRow, "end_row_location");
            builder.putValue(enterFrom == null ? "icon" : enterFrom, "gift_enter_from");
            builder.putValue(featuredShown, "is_featured_area_show");
            builder.putValue(Math.abs(maxRow - minRow + 1), "scroll_rows");
            // Uses the server time read before the event was built, minus the recorded start time.
            builder.putValue(now - record.startTime, "scroll_duration");
            builder.putValue(minRow, "start_row_location");
            builder.putValue(SendGiftSceneHelper.currentScene().getDesc(), "send_gift_scene");
            // Needs more than one frequent id, whereas featuredShown above accepts one; the count
            // on the next line is null when the list itself is null.
            builder.putValue(frequentIds != null && frequentIds.size() > 1 ? 1 : 0, "is_frequently_used_area_show");
            builder.putValue(frequentIds != null ? Integer.valueOf(frequentIds.size()) : noCount, "frequently_gift_cnt");
            builder.putValue(trackedImageCount, "scroll_stop_image_scc_cnt");
            builder.putValue(cachedImageCount, "scroll_stop_image_cache_cnt");
            builder.putValue(screenItemCount, "scroll_stop_screen_item_cnt");
            // The rate is the tracked image count over the screen item count; for example, 3 of 4
            // gives 0.75.
            builder.putFloat((float) trackedImageCount / screenItemCount, "scroll_stop_image_load_rate");
            builder.putValue(GiftWalletHelper.canExchange() ? "1" : "0", "can_exchange");
            FirstRechargeChecker.check();
            builder.putValue(FirstRechargeHelper.isFirstRecharge() ? "1" : "0", "is_first_recharge");
            builder.putValue(GiftWalletHelper.getCoinCount() <= 0L ? "0" : "1", "has_coin");
            builder.putValue(featuredIds, "featured_gift_id_set");
            builder.putParams(repository.extraParams);
            builder.eventLogger();
            // Resetting both fields ends the pending scroll.
            record.endRow = -1;
            record.startTime = -1L;
        }
        // Set on every pass, whether or not an event was logged, and true only when the visible
        // rows start at 1; GiftLongPressTracker reads this flag.
        GiftPanelScrollState.INSTANCE.isFirstScreen = rowRange.getFirst().intValue() == 1;
        // Visible gifts are reported on every pass, using the leaf's tracking lists, gift record
        // map, tab type and panel request id.
        viewModel.reportAllVisibleGiftsAfterScroll(recyclerView, layoutManager, linkedList, frequentIds, giftCache, featuredIds, shownIds, visibleGiftReporter, currentTabType, requestPanelId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftPanelLeafV2@f893.postScroll$1$1");
        return unit;
    }
}
