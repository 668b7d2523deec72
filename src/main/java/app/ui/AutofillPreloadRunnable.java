/*
 * Shared runnable that clears the autofill service's state and then starts the commerce Gecko
 * preload, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.landpage.preload.ICommerceGeckoPreloadService;
import com.ss.android.ugc.aweme.autofill.IAdAutofillService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AutofillPreloadRunnable implements Runnable {

    public static final AutofillPreloadRunnable instance = new AutofillPreloadRunnable();

    @Override
    public void run() {
        TraceLogger.begin("PreloadAdWebHelper@b810.preloadAdAutofill$runnable$1");
        try {
            IAdAutofillService service =
                    ServiceManager.get().getService(IAdAutofillService.class);

            service.clearAutofillState();
            ServiceManager.get().getService(ICommerceGeckoPreloadService.class).startPreload();
        } catch (Throwable th) {
            // A throwable the filter reports as handled is swallowed and the end marker is still
            // written; any other throwable propagates and the end marker is skipped.
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("PreloadAdWebHelper@b810.preloadAdAutofill$runnable$1");
    }
}
