/*
 * A consumer that takes a holder of a weak activity reference, resolves the activity and submits a
 * preload task for it on a lazily created executor. Each exit path closes the trace section opened
 * at entry.
 */
package app.ui;

import runnables.PreloadRunnable;

import android.app.Activity;

public final class ArsenalPreloadCallback<T> implements Consumer2 {
    public static final ArsenalPreloadCallback INSTANCE = new ArsenalPreloadCallback();

    public ArsenalPreloadCallback() {
    }

    @Override
    public void accept(Object t) {
        TraceLogger.begin("ArsenalPreloadInitTask@82cb.initCallback$2");
        Activity activity = ((ActivityRefHolder) t).weakRef.getActivity();
        // The activity may already be collected; the trace is ended before returning so that begin
        // and end stay paired.
        if (activity == null) {
            TraceLogger.end("ArsenalPreloadInitTask@82cb.initCallback$2");
            return;
        }
        Activity resolvedActivity = ActivityResolver.resolve(activity);
        if (resolvedActivity == null) {
            TraceLogger.end("ArsenalPreloadInitTask@82cb.initCallback$2");
            return;
        }
        String className = resolvedActivity.getClass().getName();
        ((ExecutorHolder9) PreloadScheduler3.executorLazy.getValue()).submit(new PreloadRunnable(resolvedActivity, className, 6));
        TraceLogger.end("ArsenalPreloadInitTask@82cb.initCallback$2");
    }
}
