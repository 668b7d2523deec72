/*
 * Runs one of three deferred tasks picked by classId: sending a report from a ReportEngine,
 * inflating and storing one preloaded layout, or inflating a batch of preload requests. What
 * target and intValue hold depends on the case that will run. Each case sits between begin and end
 * trace markers under a fixed tag. The two preload cases drop throwables that ExceptionFilter
 * deems ignorable and rethrow any others, while the report case logs its failures itself.
 */
package Y;

import X.ExceptionFilter;
import X.PreloadRequest2;
import X.ReportEngine;
import X.TraceLogger;
import X.ViewInflater6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

public class ARunnableS43S0101000_33 implements Runnable {
    // Selects which of the bodies in run() is executed
    public final int classId;
    /**
     * Task subject, cast per case: a ReportEngine in case 0, a PreloadRequest2 in case 1, a List
     * of PreloadRequest2 in case 2.
     */
    public Object target;
    /**
     * Int argument for the case that runs: the count given to sendReport in case 0, the value
     * given to storeLayout in case 1, the preloadQueues key in case 2.
     */
    public int intValue;

    /**
     * Argument order is int first, target second, case selector last.
     */
    public ARunnableS43S0101000_33(int internalState, Object o, int conflictIndex) {
        this.classId = conflictIndex;
        this.target = o;
        this.intValue = internalState;
    }

    /**
     * Fixes intValue at 14, so with conflictIndex 0 the engine's sendReport receives 14 as its
     * count.
     */
    public ARunnableS43S0101000_33(ReportEngine engine, int conflictIndex) {
        this.classId = conflictIndex;
        this.target = engine;
        this.intValue = 14;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ReportEngine engine = (ReportEngine) this.target;
                int failCount = this.intValue;
                TraceLogger.begin("Engine@f645.triggerReport$1L");
                try {
                    // sessionKey is read from the engine when the task runs, not when it is built.
                    engine.sendReport(failCount, engine.sessionKey);
                } catch (Throwable e) {
                    // A sending failure goes to the engine's error sink instead of propagating, so
                    // this case still reaches its trace end.
                    engine.logger.errorSink.logError("Engine triggerReport exception", e, true);
                }
                TraceLogger.end("Engine@f645.triggerReport$1L");
                return;
            case 1:
                TraceLogger.begin("LayoutPreloadManager@a384.doPreload$1");
                try {
                    PreloadRequest2 request = (PreloadRequest2) this.target;
                    // The inflated view is saved on the request before storeLayout receives the
                    // same request with intValue.
                    request.view = ViewInflater6.inflateView(request);
                    ViewInflater6.storeLayout(this.intValue, (PreloadRequest2) this.target);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("LayoutPreloadManager@a384.doPreload$1");
                return;
            case 2:
                TraceLogger.begin("LayoutPreloadManager@a384.doPreloadMulti$2");
                try {
                    preloadViews();
                } catch (Throwable t2) {
                    if (!ExceptionFilter.isIgnorable(t2)) {
                        throw t2;
                    }
                }
                TraceLogger.end("LayoutPreloadManager@a384.doPreloadMulti$2");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.classId + "_" + super.toString();
    }

    /**
     * Inflates every request in list order, then unparks the preload thread once after the whole
     * batch. When a view pool exists, each non-null view goes to recycleView. Otherwise the
     * request is taken out of the queue that preloadQueues holds under position, if there is such
     * a queue.
     */
    public final void preloadViews() {
        List<PreloadRequest2> list = (List<PreloadRequest2>) this.target;
        int position = this.intValue;
        for (PreloadRequest2 request : list) {
            request.view = ViewInflater6.inflateView(request);
            // Cleared right after inflation, so the flag is false even when inflateView returned
            // null.
            request.inflating = false;
            if (ViewInflater6.viewPool != null) {
                if (request.view != null) {
                    ViewInflater6.recycleView(request.view);
                }
            } else {
                // The queue is copy-on-write, so removing from it while other threads iterate it
                // raises no ConcurrentModificationException.
                CopyOnWriteArrayList<PreloadRequest2> queue = ViewInflater6.preloadQueues.get(position);
                if (queue != null) {
                    queue.remove(request);
                }
            }
        }
        // Runs even for an empty list, so a parked preload thread is woken after every batch.
        LockSupport.unpark(ViewInflater6.preloadThread);
    }
}
