/*
 * Runnable that AtOnceScheduler posts; when run it builds a ViewInflateAction from its stored
 * integer, context and item, and at once invokes an InflateAtOnceAction around it, inside trace
 * begin and end markers.
 */
package app.ui;

import android.content.Context;

public final class InflateTask implements Runnable {
    public final Context context;
    public final PreloadItem6 item;
    public final AtOnceScheduler scheduler;
    public final int vid;

    public InflateTask(AtOnceScheduler atOnceScheduler, PreloadItem6 preloadItem, int i, Context context) {
        this.scheduler = atOnceScheduler;
        this.item = preloadItem;
        this.vid = i;
        this.context = context;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AtOnceSchduler@44ee.commitInflate$1");
        try {
            PreloadItem6 preloadItem = this.item;
            int i = this.vid;
            Context context = this.context;
            ViewInflateAction inflateAction = new ViewInflateAction(i, context, preloadItem);
            // Invoking here on the posting thread means InflateAtOnceAction decides right away
            // between the executor and a further handler post.
            new InflateAtOnceAction(context, preloadItem, inflateAction).invoke();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter accepts are swallowed so the trace end below still
            // runs; any other is rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AtOnceSchduler@44ee.commitInflate$1");
    }
}
