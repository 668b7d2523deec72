/*
 * Singleton runnable that fetches ICommerceGeckoPreloadService from ServiceManager and calls its
 * preload inside a named TraceLogger section. endSection is reached only when preload returns or
 * when ExceptionFilter accepts its throwable. Any other throwable propagates before the section is
 * ended.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.landpage.preload.ICommerceGeckoPreloadService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PreloadIabRunnable implements Runnable {
    public static final PreloadIabRunnable INSTANCE = new PreloadIabRunnable();

    @Override
    public final void run() {
        TraceLogger.beginSection("PreloadAdWebHelper@b810.preloadIABLoadingFormat$runnable$1");
        try {
            ServiceManager.get().getService(ICommerceGeckoPreloadService.class).preload();
        } catch (Throwable th) {
            // Swallow only the throwables the filter accepts; rethrow the rest.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreloadAdWebHelper@b810.preloadIABLoadingFormat$runnable$1");
    }
}
