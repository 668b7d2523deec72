/*
 * Logs the cold-boot feed sticker ids under cold_boot_feed_sticker_name, but only while the
 * tracker's shared lazyAppSwitch flag is set, and clears that flag afterward. run wraps the work
 * in a named trace section and rethrows only errors ExceptionFilter does not deem ignorable.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class ColdBootFeedStickerReporter implements Runnable {
    public final ColdBootTracker taskLogger;
    public final List<Integer> stickerIds;

    public ColdBootFeedStickerReporter(ColdBootTracker tracker, List<Integer> list) {
        this.taskLogger = tracker;
        this.stickerIds = list;
    }

    public final void reportFeedSticker() {
        try {
            // The finally block clears the flag whether logging ran, was skipped or failed. A
            // later run on the same tracker then skips logging unless something sets the flag
            // again.
            if (taskLogger.lazyAppSwitch) {
                try {
                    JSONObject payload = new JSONObject();
                    JSONObject metric = new JSONObject();
                    for (int id : stickerIds) {
                        // For example ids 3 and 7 give the metric {"sticker3":3,"sticker7":7}, and
                        // a repeated id just rewrites the same key.
                        metric.put("sticker" + id, id);
                    }
                    payload.put("metric", metric);
                    EventLogger9.log("cold_boot_feed_sticker_name", null, payload);
                } catch (Throwable e) {
                    // Ignore
                }
            }
        } catch (Exception e) {
            // Ignore
        } finally {
            taskLogger.lazyAppSwitch = false;
        }
    }

    @Override
    public void run() {
        TraceSection.begin("ColdBootTaskLogger@5929.reportFeedSticker$1");
        try {
            reportFeedSticker();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("ColdBootTaskLogger@5929.reportFeedSticker$1");
    }
}
