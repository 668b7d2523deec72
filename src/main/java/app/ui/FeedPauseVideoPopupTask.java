/*
 * Stateless Runnable, reached through INSTANCE, that sends a "feed_android_bugfix" event with
 * source "popup_pause_video" inside a trace section. ExceptionFilter decides whether failures
 * propagate.
 */
package app.ui;

import kotlin.Pair;

public final class FeedPauseVideoPopupTask implements Runnable {

    public static final FeedPauseVideoPopupTask INSTANCE = new FeedPauseVideoPopupTask();

    @Override
    public final void run() {
        TraceLog.begin("FeedDynamicPopupMonitor@d6d3.mobForPauseVideo$1");
        try {
            EventTracker.sendEvent("feed_android_bugfix", SingletonMapFactory.mapOf(new Pair<>("source", "popup_pause_video")));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLog.end("FeedDynamicPopupMonitor@d6d3.mobForPauseVideo$1");
    }
}
