/*
 * Static getters that fetch the AdPreloadService from AdPreloadServiceHolder and return one of its
 * parts, or null when the holder yields no service.
 */
package app.ui;

public final class AdPreloadServiceAccessor {

    public static final int ZERO = 0;

    public static AdMarker getSessionState() {
        AdPreloadService object = AdPreloadServiceHolder.getService();
        if (object == null) {
            return null;
        }
        return AdPreloadServiceHolder.getService().getSessionReporter();
    }

    public static Preloader2 getPreloader() {
        AdPreloadService object = AdPreloadServiceHolder.getService();
        if (object == null) {
            return null;
        }
        return AdPreloadServiceHolder.getService().getPreloadManager();
    }

    /**
     * Callers must handle null from each getter here, since the service may be absent.
     */
    public static CacheConfigProvider getCacheConfig() {
        AdPreloadService object = AdPreloadServiceHolder.getService();
        if (object == null) {
            return null;
        }
        return AdPreloadServiceHolder.getService().getCacheConfig();
    }
}
