/*
 * Runnable that logs one event carrying SparkManager.peakCacheSize as max_count.
 * LynxCardLoaderConsumer queues it on an executor when the app moves to the background, so it runs
 * off the caller's thread.
 */
package app.ui;

import org.json.JSONObject;

public final class LynxCardMaxCountReporter implements Runnable {
    public static final LynxCardMaxCountReporter INSTANCE = new LynxCardMaxCountReporter();

    @Override
    public final void run() {
        TraceLogger.begin("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$4$1");

        try {
            JSONObject report = new JSONObject();
            report.put("max_count", SparkManager.peakCacheSize);
            EventLogger.trackText2ImageJson("rd_feed_lynx_card_max_count", report);
        } catch (Throwable e) {
            // Errors that the filter marks as ignored are swallowed. Others are rethrown
            // unchanged, and in that case the trace end below never runs.
            if (!ExceptionFilter.isIgnored(e)) {
                throw sneakyThrow(e);
            }
        }
        TraceLogger.end("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$4$1");

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public LynxCardMaxCountReporter() {
    }
}
