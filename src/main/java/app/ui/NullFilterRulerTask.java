/*
 * Stateless Runnable, shared through INSTANCE, that sends a "feed_android_bugfix" event with
 * source "null_filter_ruler" inside a trace section, leaving failures to ExceptionFilter.
 */
package app.ui;

import kotlin.Pair;

public final class NullFilterRulerTask implements Runnable {

    public static final NullFilterRulerTask INSTANCE = new NullFilterRulerTask();

    @Override
    public final void run() {
        TraceLog.begin("PopupFcpDecisionMaker@c127.filterTask$1");
        try {
            EventTracker.sendEvent("feed_android_bugfix", SingletonMapFactory.mapOf(new Pair<>("source", "null_filter_ruler")));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLog.end("PopupFcpDecisionMaker@c127.filterTask$1");
    }
}
