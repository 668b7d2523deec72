/*
 * Runnable that finishes one pending preload inside a trace section. It looks up the request
 * registered for layoutId in ViewInflater6.requests, inflates its view and passes it to
 * ViewInflater6.completePreload.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class LayoutPreloadTask2 implements Runnable {
    public final int layoutId;

    public LayoutPreloadTask2(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("LayoutPreloadManager@a384.doPreload$2");
        try {
            preloadSingle();
        } catch (Throwable th) {
            if (!ExceptionFilter.guardMainThread(th)) {
                throw th;
            }
        }
        TraceSection.end("LayoutPreloadManager@a384.doPreload$2");
    }

    public final void preloadSingle() {
        ConcurrentHashMap<Integer, PreloadRequest2> concurrentHashMap = ViewInflater6.requests;
        PreloadRequest2 preloadRequest = concurrentHashMap.get(Integer.valueOf(this.layoutId));
        // A missing or canceled request has its map entry removed, so no later task finds it.
        if (preloadRequest == null || preloadRequest.canceled) {
            concurrentHashMap.remove(Integer.valueOf(this.layoutId));
            return;
        }
        // inflating stays true here, and the request reaches completePreload in that state.
        preloadRequest.inflating = true;
        preloadRequest.view = ViewInflater6.createView(preloadRequest);
        ViewInflater6.completePreload(this.layoutId, preloadRequest);
    }
}
