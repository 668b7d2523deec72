/*
 * Runnable that reads the device advertising ID and stores it in the navigator's cachedAdid field,
 * all inside a named trace section.
 */
package app.ui;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class CacheAdidUpdater implements Runnable {
    public final GamePartnershipNavigator cache;

    public CacheAdidUpdater(GamePartnershipNavigator gamePartnershipNavigator) {
        this.cache = gamePartnershipNavigator;
    }

    @Override
    public final void run() {
        TraceSection.begin("CommerceAttributionHandler@65e.updateCacheAdid$1");
        try {
            GamePartnershipNavigator navigator = this.cache;
            AdvertisingIdClient.Info info = AdvertisingIdHelper.getAdvertisingIdInfo(AppContext.getContext());
            String adid;
            // A null info object and a null ID both store an empty string, so cachedAdid is
            // non-null after a run that completes.
            if (info == null || (adid = SensitiveApiProxy.getAdvertisingId(info,
                    new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VHxysnisE6FE3ojqb8wEvf58h5DQstV5Lij8K96FyWO7RJsi8Bars1sZ4uw=",
                    null))) == null) {
                adid = "";
            }
            navigator.cachedAdid = adid;
        } catch (Throwable th) {
            // Errors the filter accepts are swallowed and leave cachedAdid unchanged; any others
            // propagate out of run.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("CommerceAttributionHandler@65e.updateCacheAdid$1");
    }
}
