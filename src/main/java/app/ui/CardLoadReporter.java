/*
 * Listens to a Spark card's load lifecycle and reports it. On page start it records a start time
 * on the card view and a wall-clock load start, then notifies the card's callback. On render or
 * load error it stamps the load end and emits a "container_load" performance event with durations.
 * It then logs a succeed or failed event with the container id, card name, URL and either the
 * duration or the error details, and notifies the callback last. State is shared through the card
 * view's time fields and its performance tracker params.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CardLoadReporter extends KitNodeBase {

    public final SparkCardView cardView;
    public final SparkContext context;

    public CardLoadReporter(SparkCardView cardView, SparkContext context) {
        super(0);
        this.cardView = cardView;
        this.context = context;
    }

    @Override
    public void onPageStart(KitView kitView, String uri) {
        // Two clocks are used: elapsedRealtime for the card view's own start and end duration, and
        // currentTimeMillis for the tracker params that feed the container_load event.
        cardView.setStartTime(SystemClock.elapsedRealtime());
        cardView.performanceTracker.getParams().loadStartTime = System.currentTimeMillis();
        CardLoadCallback callback = cardView.getLoadCallback();
        if (callback != null) {
            callback.onLoadStart();
        }
    }

    @Override
    public void onRender(KitView kitView) {
        cardView.performanceTracker.getParams().loadEndTime = System.currentTimeMillis();
        BannerTrackerImpl tracker = cardView.performanceTracker;
        BannerParamsBase params = tracker.getParams();
        // Both durations end at the loadEndTime set just above; one starts at the page start and
        // the other at the tracker's createTime.
        long duration = BannerTracker2.durationBetween(params.loadStartTime, params.loadEndTime);
        long fromCreate = BannerTracker2.durationBetween(params.createTime, params.loadEndTime);
        BannerTracker2.reportEvent(tracker, "container_load", new HashMap<String, Object>(params.toMap()), MapUtilsKt.mutableMapOf(kotlin.TuplesKt.to("duration", duration), kotlin.TuplesKt.to("duration_from_create", fromCreate)));
        cardView.setEndTime(SystemClock.elapsedRealtime());
        String cardId = context.containerId;
        String cardName = cardView.getName();
        String url = context.LJIJ();
        // If onPageStart never ran, startTime is still -1 and the duration is reported as -1;
        // otherwise a start of 1000 and an end of 1450 give 450 ms.
        long duration2 = cardView.getStartTime() == -1L ? -1L : cardView.getEndTime() - cardView.getStartTime();
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("container_id", cardId);
        linkedHashMap.put("card_name", cardName);
        linkedHashMap.put("container_name", "spark");
        linkedHashMap.put("url", url);
        linkedHashMap.put("duration", duration2);
        // event_name is added only after this call, so the map holds just the container fields and
        // duration when it is passed here; the hybrid logger then gets the same map with
        // event_name.
        ErrorReporter18.log(0, "ttlive_card_view_load_succeed", linkedHashMap);
        linkedHashMap.put("event_name", "ttlive_card_view_load_succeed");
        LiveLogger2.getInstance().logEvent("ttlive_hybrid", linkedHashMap);
        // The callback is read last, so it fires after all reporting is done; it is null once
        // onRelease has cleared it.
        CardLoadCallback callback = cardView.getLoadCallback();
        if (callback != null) {
            callback.onLoadSuccess();
        }
    }

    @Override
    public void onLoadErrorInfo(KitView kitView, String uri, LoadError error) {
        // No end time is set on the card view for errors, so its endTime keeps whatever value it
        // had before.
        cardView.performanceTracker.getParams().loadEndTime = System.currentTimeMillis();
        BannerTrackerImpl tracker = cardView.performanceTracker;
        String msg = error.errorMessage;
        BannerParamsBase params = tracker.getParams();
        long duration = BannerTracker2.durationBetween(params.loadStartTime, params.loadEndTime);
        long fromCreate = BannerTracker2.durationBetween(params.createTime, params.loadEndTime);
        // A null error message is sent as an empty string in the performance event, while
        // error_reason below keeps the raw value, null included.
        BannerTracker2.reportEvent(tracker, "container_load", new HashMap<String, Object>(params.toMap()), MapUtilsKt.mutableMapOf(kotlin.TuplesKt.to("duration", duration), kotlin.TuplesKt.to("duration_from_create", fromCreate), kotlin.TuplesKt.to("error_message", msg == null ? "" : msg)));
        String cardId = context.containerId;
        String cardName = cardView.getName();
        String url = context.LJIJ();
        Integer code = error.errorCode;
        String message = error.errorMessage;
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("container_id", cardId);
        linkedHashMap.put("card_name", cardName);
        linkedHashMap.put("container_name", "spark");
        linkedHashMap.put("url", url);
        linkedHashMap.put("error_code", code);
        linkedHashMap.put("error_reason", message);
        ErrorReporter18.log(1, "ttlive_card_view_load_failed", linkedHashMap);
        linkedHashMap.put("event_name", "ttlive_card_view_load_failed");
        // Failures use logEventAsync, while the success path uses logEvent.
        LiveLogger2.getInstance().logEventAsync("ttlive_hybrid", linkedHashMap);
        CardLoadCallback callback = cardView.getLoadCallback();
        if (callback != null) {
            callback.onLoadError(error.errorMessage);
        }
    }
}
