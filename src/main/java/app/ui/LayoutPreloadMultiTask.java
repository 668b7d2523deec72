/*
 * Runnable that inflates up to preloadCount copies of one layout ahead of time. run wraps the work
 * in a trace section and rethrows any failure unless ExceptionFilter.guardMainThread accepts it.
 * preloadMulti uses static state shared on ViewInflater6: its per-layout preload queues, inflater,
 * view creator and worker thread. Each pass builds a PreloadRequest2, inflates its view while the
 * inflating flag is set, enqueues the request when a view creator exists, and wakes the worker
 * thread.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

public final class LayoutPreloadMultiTask implements Runnable {
    public final LayoutConfig10 callback;
    public final ViewGroup container;
    public final int layoutId;
    public final boolean preloadAsync;
    public final int preloadCount;

    public LayoutPreloadMultiTask(int count, int layoutId, ViewGroup viewGroup, LayoutConfig10 config, boolean async) {
        this.preloadCount = count;
        this.layoutId = layoutId;
        this.container = viewGroup;
        this.callback = config;
        this.preloadAsync = async;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("LayoutPreloadManager@a384.doPreloadMulti$3");
        try {
            preloadMulti();
        } catch (Throwable th) {
            if (!ExceptionFilter.guardMainThread(th)) {
                // When the throwable is rethrown, TraceSection.end below is not reached.
                throw th;
            }
        }
        TraceSection.end("LayoutPreloadManager@a384.doPreloadMulti$3");
    }

    public final void preloadMulti() {
        int count = this.preloadCount;
        // A count of 0 or less does nothing; otherwise index runs from 1 to count, so each run
        // builds at most count requests.
        if (count >= 1) {
            int index = 1;
            while (true) {
                CopyOnWriteArrayList<PreloadRequest2> queue = ViewInflater6.preloadQueues.get(Integer.valueOf(this.layoutId));
                // Stop once the queue already holds enough preloaded views.
                if (queue != null && queue.size() >= this.preloadCount) {
                    return;
                }
                // Flag 16 gives the request priority 1 and keeps preloadAsync as passed.
                PreloadRequest2 preloadRequest = new PreloadRequest2(this.layoutId, this.container, ViewInflater6.layoutInflater, this.callback, this.preloadAsync, 16);
                preloadRequest.inflating = true;
                ViewInflater6 helper = ViewInflater6.INSTANCE;
                preloadRequest.view = ViewInflater6.createView(preloadRequest);
                preloadRequest.inflating = false;
                if (ViewInflater6.viewCreator != null) {
                    View view = preloadRequest.view;
                    if (view != null) {
                        ViewInflater6.bindView(view);
                    }
                    helper.enqueueRequest(preloadRequest);
                }
                // The worker is unparked on every pass, even when no view creator exists and
                // nothing was enqueued.
                LockSupport.unpark(ViewInflater6.workerThread);
                if (index == count) {
                    return;
                }
                index++;
            }
        }
    }
}
