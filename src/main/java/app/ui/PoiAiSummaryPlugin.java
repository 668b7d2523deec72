/*
 * Connects AI summary handling to a slash page. onAttach stores the host, registers with the
 * default EventBus and subscribes listeners to the two AI sub-summary click events, while onDetach
 * clears the host, unregisters and empties the review cache. While registered, review events
 * delivered on the main thread update a cache of reviews keyed by id, taking only statistics and
 * user status from each event. handleEvent only logs incoming business data.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM;
import com.ss.android.ugc.aweme.poi.detail.ai.model.AiSummaryModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class PoiAiSummaryPlugin extends PoiSlashComposeBase<AiSummaryModel> {
    /**
     * Keyed by review id, so each review is cached separately.
     */
    public final Map<String, PoiReviewsApi.PoiReviewModel> reviewsById = new LinkedHashMap<>();
    public PoiAiSummaryListSharedVM sharedVm;

    @Override
    public final String getBizName() {
        return "poi_ai_summary";
    }

    @Override
    public final Class<?> getModelClass() {
        return AiSummaryModel.class;
    }

    @Override
    public final void handleEvent(Object bizData, String bizType) {
        // Logs at debug level through ALog, building the message with a StringBuilder from
        // StringBuilderCache; the data is not otherwise acted on.
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("PoiAiSummaryPlugin",
                StringBuilderCache.release(StringBuilderCache.acquire().append("onBizDataChanged: ").append(bizData)));
    }

    @Override
    public final void onDetach() {
        // The host is cleared before unregistering, so the plugin holds no reference to the
        // detached page.
        pageHost = null;
        EventBus.getDefault().unregister(this);
        // Emptying the cache means a later attach starts with no remembered reviews.
        this.reviewsById.clear();
    }

    @Override
    public final void onAttach(SlashPageHost host) {
        pageHost = host;
        EventBus.getDefault().register(this);
        subscribeEvent("click_ai_sub_summary_video", new PoiAiSummaryVideoClickListener(this));
        subscribeEvent("click_ai_sub_summary_review", new PoiAiSummaryReviewClickListener(this));
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public final void handleLikeEvent(ReviewEvent event) {
        // Events missing a POI id or a review are dropped without touching the cache.
        if ((event.poiId != null) && (event.review != null)) {
            // The first event for a review id seeds the cache with the event's own review, so the
            // copy built below then matches it apart from nothing, since statistics and user
            // status come from that same event.
            PoiReviewsApi.PoiReviewModel cached = this.reviewsById.get(event.review.reviewId);
            if (cached == null) {
                this.reviewsById.put(event.review.reviewId, event.review);
                cached = event.review;
            }
            // Only statistics and user status come from the event; every other field keeps the
            // review cached for that review id.
            PoiReviewsApi.PoiReviewModel copy = cached.copy(cached.poiId, cached.reviewId, cached.author, cached.content, cached.basicInfo, event.review.getStatistics(), event.review.getUserStatus(), cached.source, cached.brandName, cached.brandLogo,
                                                            cached.darkModeBrandLogo, cached.externalUrl, cached.status, cached.serverParam, cached.isAnonymous, cached.hasFoldedReviews, cached.tags, cached.photos, cached.videos, cached.ratings, cached.comments, cached.replies, cached.likes, cached.shares, cached.labels, cached.extras);
            // Replaces the cached entry; a LinkedHashMap keeps the id's first insertion position.
            // Example: cache holds r1 with content A; an event for r1 with content B and new
            // statistics stores content A with the event's statistics and user status.
            this.reviewsById.put(event.review.reviewId, copy);
        }
    }
}
