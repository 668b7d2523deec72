/*
 * Handles a click on a review summary. It builds a JSON tracking payload from fixed entry values,
 * the POI id, the summary's source and string-valued track info, and the tracking params, then
 * opens the fallback model's external URL through the poi_third_party schema with that payload and
 * the current time as query parameters. It then reports a click operation when the holder's
 * container view resolves to a host activity, and finally passes the clicked summary to the
 * reporter callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ReviewSummaryClickListener implements View.OnClickListener {
    public final PoiReviewsApi.PoiReviewSummaryModel summary;
    /**
     * Only its external URL is read; source and track info come from summary.
     */
    public final PoiReviewsApi.PoiReviewSummaryModel fallback;
    public final ReviewSummaryHolder holder;
    public final ReviewSummaryReporter callback;
    public final String poiId;
    public final ReviewTrackParams params;
    public final String source;
    public final PageFinder finder;

    @Override
    public final void onClick(View it) {
        PoiReviewsApi.PoiReviewSummaryModel model = this.summary;
        // When parsing yields null, no track-info entries are merged into the payload.
        Map<String, Object> trackInfo = JsonMapUtils.parseToMap(model.getTrackInfo());
        Map oldTrackInfo = trackInfo != null ? MapUtilsKt.toMutableMap(trackInfo) : null;
        String mobExtra;
        Object result;
        try {
            JSONObject json = new JSONObject();
            // putOpt skips null values, so an absent POI id, source or params field is simply left
            // out of the payload.
            json.putOpt("enter_from", "poi_reviews");
            json.putOpt("enter_method", "multi_reviews_summary");
            json.putOpt("poi_id", poiId);
            json.putOpt("review_source", model.getSource());
            json.putOpt("collect_info", this.params.collectInfo);
            // String entries can overwrite the fixed keys above, since putOpt replaces existing
            // names, but are themselves overwritten by the initial_poi and poi_detail keys written
            // after. A non-String key fails its cast and sends the whole payload down the failure
            // path.
            if (oldTrackInfo != null) {
                Iterator iterator = oldTrackInfo.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    if (key != null) {
                        Object value = entry.getValue();
                        if ((value instanceof String)) {
                            json.putOpt((String) key, entry.getValue());
                        }
                    }
                }
            }
            json.putOpt("initial_poi_enter_from", this.params.initialPoiEnterFrom);
            json.putOpt("initial_poi_enter_method", this.params.initialPoiEnterMethod);
            json.putOpt("initial_poi_from_group_id", this.params.initialPoiFromGroupId);
            json.putOpt("initial_poi_id", this.params.initialPoiId);
            json.putOpt("poi_detail_enter_from", this.params.poiDetailEnterFrom);
            json.putOpt("poi_detail_enter_method", this.params.poiDetailEnterMethod);
            result = CommonUtils.toJsonString(json);
            Result.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result.constructor_impl(result);
        }
        // Any Throwable while building the payload leaves mob_extra as the empty string rather
        // than stopping the click.
        mobExtra = (String) (Result.isFailure_impl(result) ? "" : result);
        // start_time is the click moment from System.currentTimeMillis, appended after url and
        // mob_extra.
        String schema = UriProtector.parse("aweme://poi_third_party").buildUpon().appendQueryParameter("url", this.fallback.getExternalUrl()).appendQueryParameter("mob_extra", mobExtra).appendQueryParameter("start_time", String.valueOf(System.currentTimeMillis())).toString();
        PoiServiceHolder.INSTANCE.getClass();
        // The schema opens with the holder's context, while reporting below uses the container
        // view's context.
        PoiServiceHolder.get().openSchema(this.holder.getContext(), schema);
        View containerView = this.holder.containerView;
        // Reporting is skipped when the container view, its context or the host activity is
        // missing; the schema is already open and the callback still runs.
        if (containerView != null) {
            Context context = containerView.getContext();
            if (context != null) {
                HostActivity hostActivity = ActivityResolver.findHostActivity(context);
                if (hostActivity != null) {
                    SearchTreeEntry entry = AbilityScope.findNode(hostActivity, null);
                    // Reports a click on the secondary reviews page with this listener's source
                    // and page finder.
                    PoiEvents.sendOperationOnPoi(PoiEvents.INSTANCE, this.source, "click", entry, "poi_secondary_reviews_page", "poi_review", this.finder);
                }
            }
        }
        // The clicked summary, not the fallback, is passed to the callback.
        this.callback.onSummaryLoaded(model);
    }

    public ReviewSummaryClickListener(PoiReviewsApi.PoiReviewSummaryModel summary, PoiReviewsApi.PoiReviewSummaryModel fallback, ReviewSummaryHolder holder, ReviewSummaryReporterImpl callback, String poiId, ReviewTrackParams params, String source, PageFinder finder) {
        this.summary = summary;
        this.fallback = fallback;
        this.holder = holder;
        this.callback = callback;
        this.poiId = poiId;
        this.params = params;
        this.source = source;
        this.finder = finder;
    }
}
