/*
 * Posted task that sends one rich-media performance event for an image, measured against the time
 * stamped when the exposure was reported. It reads the mix request start and end times from the
 * top fragment's preload helper, derives display and total durations, and merges base mob JSON
 * with the string parameters from ImageReportParams before sending. run wraps the work in trace
 * markers and lets ExceptionFilter decide which throwables are swallowed.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import java.util.Map;

import org.json.JSONObject;

public final class ImagePerformanceReporter implements Runnable {
    public final ImageExposureTracker owner;
    public final long time;
    public final JSONObject json;
    public final Map<String, Object> map;
    public final Object data;

    public ImagePerformanceReporter(ImageExposureTracker tracker, long time,
                                    JSONObject json, Map<String, ? extends Object> map,
                                    Object data) {
        this.owner = tracker;
        this.time = time;
        this.json = json;
        this.map = (Map<String, Object>) map;
        this.data = data;
    }

    public final void reportPerformance() {
        try {
            ImageExposureTracker tracker = owner;
            long time = this.time;
            JSONObject json = this.json;
            Map<String, Object> map = this.map;
            Object data = this.data;

            SearchTopFragmentAbility topFragmentAbility = tracker.reportParams.provider.getTopFragmentAbility();
            if (topFragmentAbility != null) {
                MixFeedPerformanceRecord mixFeedPerformanceHelper = topFragmentAbility.getPreloadHelper();
                if (mixFeedPerformanceHelper != null) {
                    long requestTime = mixFeedPerformanceHelper.timeStartMixRequest;
                    long endRequestTime = mixFeedPerformanceHelper.timeEnd;
                    // Zero or negative request times skip the event entirely, as do a missing
                    // ability or preload helper.
                    if (requestTime > 0 && endRequestTime > 0) {
                        // Example: request start 1000, end 1300 and stamp 1500 give
                        // display_duration 200 and total_duration 500; a stamp earlier than either
                        // time clamps that duration to 0.
                        long latency = time - endRequestTime;
                        if (latency < 0) {
                            latency = 0;
                        }

                        long total = time - requestTime;
                        if (total < 0) {
                            total = 0;
                        }

                        SearchTrackEventHelper helper = SearchTrackEventHelper.INSTANCE;
                        JSONObject resultJson;
                        try {
                            // If building the base JSON fails, an empty object is used so the
                            // event still goes out with its parameters.
                            resultJson = ImageMobPayload.buildMobJson(json);
                        } catch (Exception e) {
                            resultJson = new JSONObject();
                        }
                        Map<String, String> paramsMap = (Map<String, String>) tracker.reportParams.buildParams(map, json, data);
                        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                            // Null parameter values are skipped, so missing inputs leave their
                            // keys out of the event.
                            if (entry.getValue() != null) {
                                resultJson.put(entry.getKey(), entry.getValue());
                            }
                        }

                        helper.getClass();
                        // Durations are sent as decimal strings, not numbers.
                        resultJson.put("display_duration", String.valueOf(latency));
                        resultJson.put("total_duration", String.valueOf(total));
                        AppLogNewUtils.onEvent("search_llm_richmedia_performance", resultJson);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("SearchPovImagePerformanceMonitor@b293.createImageMonitor$1$innerReport$1");
        try {
            reportPerformance();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not mark ignorable are rethrown out of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchPovImagePerformanceMonitor@b293.createImageMonitor$1$innerReport$1");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
