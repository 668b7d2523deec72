package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Sends analytics events for activity status fetches and reports.
 */
public final class ActivityStatusReporter {
    public static final ActivityStatusReporter INSTANCE;
    public static final JsonEventSender sender;
    public static long lastReportTime;
    public static long lastFetchTime;
    public static final boolean shouldSampleLog;
    public static final ScopeHolder scope;

    static {
        ActivityStatusReporter reporter = new ActivityStatusReporter();
        INSTANCE = reporter;
        // The event sender and the coroutine scope are resolved once, when the class loads.
        JsonEventSender eventSender = ServiceLocator15.instance.getEventSender();
        sender = eventSender;
        // The scope runs on the main dispatcher with its own Job.
        ScopeHolder coroutineScope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher.plus(JobFactory.newJob()));
        scope = coroutineScope;
        // True for about one in ten start times.
        shouldSampleLog = System.currentTimeMillis() % 100 < 10L;
    }

    public ActivityStatusReporter() {
    }

    /**
     * Report the result of an activity status fetch.
     * @param size number of items returned
     * @param retryTimes number of retries
     * @param statusCode status code of the fetch
     * @param errorMsg error message if any
     * @param success whether the fetch succeeded
     */
    public final synchronized void reportFetchStatus(int size, int retryTimes, int statusCode, String errorMsg, boolean success) {
        long now = System.currentTimeMillis();
        // The first fetch reports -1. Otherwise the gap is absolute, so a clock moved backwards
        // still gives a positive value. For example, 1000 then 4500 gives 3500.
        long deltaToLast = lastFetchTime == 0L ? -1L : Math.abs(now - lastFetchTime);

        lastFetchTime = now;

        JsonEventSender eventSender = sender;
        String statusCodeStr = String.valueOf(statusCode);
        Pair[] pairs = new Pair[] {
                new Pair("status_code", statusCodeStr),
                new Pair("err_msg", errorMsg == null ? "" : errorMsg),
                new Pair("size", String.valueOf(size)),
                new Pair("fetch_interval", String.valueOf(deltaToLast)),
                new Pair("retry_times", String.valueOf(retryTimes)),
                new Pair("is_success", success ? "1" : "0")
        };
        Map params = MapUtilsKt.mapOfPairs(pairs);
        eventSender.sendEvent("activity_status_fetch", params);
    }

    /**
     * Report the result of an activity status report.
     * @param retryTimes number of retries
     * @param statusCode status code of the report
     * @param scene scene of the report
     * @param errorMsg error message if any
     * @param success whether the report succeeded
     */
    public final synchronized void reportStatus(int retryTimes, int statusCode, String scene, String errorMsg, boolean success) {
        long now = System.currentTimeMillis();
        // -1 on the first report; later reports send the absolute gap in milliseconds.
        long deltaFromLast = lastReportTime == 0L ? -1L : Math.abs(now - lastReportTime);

        lastReportTime = now;

        JsonEventSender eventSender = sender;
        String statusCodeStr = String.valueOf(statusCode);
        Pair[] pairs = new Pair[] {
                new Pair("status_code", statusCodeStr),
                new Pair("err_msg", errorMsg == null ? "" : errorMsg),
                new Pair("report_interval", String.valueOf(deltaFromLast)),
                new Pair("scene", scene),
                new Pair("retry_times", String.valueOf(retryTimes)),
                new Pair("is_success", success ? "1" : "0")
        };
        Map params = MapUtilsKt.mapOfPairs(pairs);
        eventSender.sendEvent("activity_status_report", params);
    }
}
