/*
 * Calls evict on the DraweeControllerFactory instance for each URL in
 * SearchImageMonitor.recentUrls, between begin and end trace markers, through a single shared
 * Runnable.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.concurrent.ConcurrentLinkedDeque;

public final class ImageCacheClearTask implements Runnable {

    public static final ImageCacheClearTask INSTANCE = new ImageCacheClearTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SearchResultFragmentNew@2882.clearImageCache$1");
        try {
            ConcurrentLinkedDeque<String> concurrentLinkedDeque = SearchImageMonitor.recentUrls;
            if (concurrentLinkedDeque != null) {
                // Iterating a ConcurrentLinkedDeque is weakly consistent, so URLs added during the
                // loop may or may not be visited and no ConcurrentModificationException is thrown.
                for (String str : concurrentLinkedDeque) {
                    DraweeControllerFactory.getInstance().evict(UriProtector.parse(str));
                }
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed and the end marker still runs; any other
            // throwable propagates and skips it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchResultFragmentNew@2882.clearImageCache$1");
    }
}
