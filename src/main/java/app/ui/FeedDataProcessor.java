/*
 * Feed post-processing step, registered under the name feed_0vv_manager, with two hooks that each
 * take a request and its FeedItemList. prepareFeedData preloads live views, reports ad shows, then
 * records awemes; setupFeedData submits homepage measurement, registers ads and their session
 * positions, dispatches ad lists and fetches each item's upload info. Both hooks return at once
 * for feed type 8, and the timed sections sit between FeedTraceUtil begin and end calls that share
 * a stage name.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;
import com.ss.android.ugc.aweme.commercialize.data.utils.AdSessionPositionHelper;
import com.ss.android.ugc.aweme.commercialize.service.ICommerceCommonService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeedDataProcessor extends FeedProcessorBase {
    public FeedDataProcessor() {
        super("feed_0vv_manager");
    }

    @Override
    public final void prepareFeedData(FeedRequestParams3 request, FeedItemList feedItemList) {
        int feedType = request.feedType;
        // Feed type 8 gets no preparation at all; none of the steps below, the trace stages
        // included, run for it.
        if (feedType == 8) {
            return;
        }
        // Copying into a new list turns a null item list into an empty one, so the later steps
        // always receive a non-null list.
        List<Aweme> items = new ArrayList();
        if (feedItemList.getItems() != null) {
            items.addAll(feedItemList.getItems());
        }
        FeedTraceUtil.beginStage(feedType, "full_feed_process_data_prepare_live_view");
        // Live views are prepared only for a non-empty list, starting at index 0 and using the
        // activity from ActivityProvider2.
        if (!ListUtils6.isEmpty(items)) {
            PluggableExtentionKt.pluggableSpi(ILiveOuterService.class).getLiveFeedComponent().getLiveViewPreloader().prepareLiveViews(0, ActivityProvider2.getActivity(), items);
        }
        FeedTraceUtil.endStage(feedType, "full_feed_process_data_prepare_live_view");
        FeedTraceUtil.beginStage(feedType, "full_feed_process_data_report_feed_show");
        // Bit 4 of the flags picks the path. When it is set, ad shows go through dispatchAdShow
        // and impressions are reported from position 0; when it is clear, only dispatchAdShowAt
        // runs, at position 0.
        if ((FeatureFlagSyncV2.getFlags() & 4) == 4) {
            ColorParser8.dispatchAdShow(items, new FeedAdCallback());
            ReportFeedImpressions.report(0, items);
        } else {
            ColorParser8.dispatchAdShowAt(0, items, new FeedAdCallbackAlt());
        }
        FeedTraceUtil.endStage(feedType, "full_feed_process_data_report_feed_show");
        // Recording runs outside the trace stages; isSyncEnabled chooses recordAwemesV2 over
        // recordAwemes.
        if (FeatureFlagSyncV2.isSyncEnabled()) {
            AwemeAdRecorder.recordAwemesV2(items);
        } else {
            AwemeAdRecorder.recordAwemes(items);
        }
    }

    @Override
    public final void setupFeedData(FeedRequestParams3 request, FeedItemList feedItemList) {
        int feedType = request.feedType;
        // Same early exit for feed type 8 as in prepareFeedData.
        if (feedType == 8) {
            return;
        }
        if (AppMeasurementSettings.isSwitchOn("homepage_hot")) {
            MeasurementContext.INSTANCE.getClass();
            MeasurementDispatcher.getInstance().submit(new HomepageHotMeasurementB(feedItemList));
        }
        AdEventRegistry.registerItems(feedItemList.getItems());
        AdSessionPositionHelper helper = AdSessionPositionHelper.INSTANCE;
        List<Aweme> items = feedItemList.getItems();
        helper.getClass();
        // Ad session positions are updated under the fyp key, using the same item list.
        AdSessionPositionHelper.updatePositions("fyp", items);
        ICommerceCommonService service = PluggableExtentionKt.pluggableSpi(ICommerceCommonService.class);
        // Throws NullPointerException when no ICommerceCommonService is returned, before any ad
        // list is dispatched.
        Objects.requireNonNull(service);
        if (service.isAdListDispatchEnabled()) {
            // Both slots, soft_ads and then roi2, receive the same full item list.
            AdSlotRegistry.dispatchAdList("soft_ads", feedItemList.getItems());
            AdSlotRegistry.dispatchAdList("roi2", feedItemList.getItems());
        }
        FeedTraceUtil.beginStage(feedType, "full_feed_process_data_set_vma");
        List<Aweme> awemes = feedItemList.getItems();
        // A null item list skips the loop; otherwise every element is read by index through
        // ListProtector and its upload misc info struct is fetched.
        if (awemes != null) {
            int size = awemes.size();
            for (int i = 0; i < size; i++) {
                AwemeExtKt.getUploadMiscInfoStruct(ListProtector.get(awemes, i));
            }
        }
        FeedTraceUtil.endStage(feedType, "full_feed_process_data_set_vma");
    }
}
