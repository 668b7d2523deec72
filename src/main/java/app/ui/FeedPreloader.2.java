/*
 * Tracks one search click-to-first-frame measurement at a time in static fields. startTracking
 * stamps the click time and sets state 1, and the detail play callback moves state 1 or 2 to 3 and
 * stamps the begin-play time. reportFirstFrame accepts only states 2 and 3. It builds a timing
 * report, sends a monitor event when the duration is over the configured threshold, logs a JSON
 * event and then resets every field.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class FeedPreloader {
    public static final FeedPreloader instance = new FeedPreloader();

    /**
     * In the code shown, 0 is idle, 1 follows a click, 2 and 3 accept a first-frame report, 4
     * marks a report in progress, and 5 is a repeated play that cannot be reported.
     */
    public static int playState = 0;
    public static long clickTimeMillis = 0;
    public static long createTimeMillis = 0;
    public static long beginPlayTimeMillis = 0;
    public static long firstFrameTimeMillis = 0;
    public static Map<String, ?> extraParams = null;
    public static Disposable4 playbackSession = null;

    public static SearchPlayReport reportFirstFrame(String name, String renderSource) {
        try {
            // Returning null here does no reset, so a later first frame after a completed report,
            // with the state back at 0, is also ignored.
            if (playState != 3 && playState != 2) {
                return null;
            }

            playState = 4;
            firstFrameTimeMillis = System.currentTimeMillis();
            // For example, a click at 1000 and a first frame at 1800 give 800 ms.
            long clickToFirstFrameDuration = firstFrameTimeMillis - clickTimeMillis;

            SearchPlayReport report = new SearchPlayReport();
            report.duration = clickToFirstFrameDuration;
            report.name = name;
            report.business = "general_search";
            report.scene = "search_inner";

            // Break down the timing intervals
            long clickToCreate = createTimeMillis - clickTimeMillis;
            long createToPlay = beginPlayTimeMillis - createTimeMillis;
            long playToFirstFrame = firstFrameTimeMillis - beginPlayTimeMillis;

            // Report intermediate timings
            report.addDuration(clickToCreate, "click_card_to_page_create");
            report.addDuration(createToPlay, "page_create_to_begin_play");
            report.addDuration(playToFirstFrame, "begin_play_to_first_frame");

            // Add play source and render source
            report.addExtra("play_source", "enter_detail");
            report.addExtra("render_source", renderSource);

            // Check if duration exceeds threshold and report monitor event
            int durationThreshold = SearchMonitorConfigHolder.getConfig().videoPlayDuration;
            // The check is strictly greater than: with a threshold of 3000, a duration of 3000
            // sends nothing and 3001 sends event 303.
            if (clickToFirstFrameDuration > durationThreshold) {
                MonitorEvent2 event = new MonitorEvent2(303, StringBuilderUtils.release(StringBuilderUtils.newStringBuilder()
                        .append("from search click to first frame duration is more than ")
                        .append(durationThreshold)
                        .append(" ms")));
                event.business = "general_search";
                event.addMetric(clickToFirstFrameDuration, "duration");
                event.addExtra("scene", "search_inner");
                event.addExtra("play_source", "enter_detail");
                event.addExtra("duration", String.valueOf(clickToFirstFrameDuration));
                EcSearchGeneralExperienceProxy.instance.report(event);
            }

            // Log event data
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click_2_create", clickToCreate);
            // Unlike the report's createToPlay, this value runs from page creation all the way to
            // the first frame.
            jsonObject.put("create_2_play", firstFrameTimeMillis - createTimeMillis);
            jsonObject.put("click_2_play", clickToFirstFrameDuration);
            jsonObject.put("keyword", "");
            jsonObject.put("page_index", 0);

            // These entries are written after the defaults, so a "keyword" or "page_index" key in
            // the tracking map replaces the default value through JSONObject.put.
            if (extraParams != null) {
                for (Map.Entry<String, ?> entry : extraParams.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            EventLogger13.trackText2ImageJson("search_detail_video_play", jsonObject);

            // Reset runs only after success. An exception is rethrown before this line, leaving
            // the state and the session in place.
            reset();
            return report;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void startTracking(Map<String, ?> map) {
        // Resetting first disposes of any earlier playback session before the new subscription is
        // stored.
        reset();
        playState = 1;
        clickTimeMillis = System.currentTimeMillis();
        extraParams = map;
        playbackSession = (Disposable4) ActivityStack3.getInstance().getTracker().subscribe(SettingsKeys.detailPlayKey);
    }

    public static void reset() {
        playState = 0;
        clickTimeMillis = 0;
        createTimeMillis = 0;
        beginPlayTimeMillis = 0;
        firstFrameTimeMillis = 0;
        extraParams = null;
        if (playbackSession != null) {
            playbackSession.dispose();
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
