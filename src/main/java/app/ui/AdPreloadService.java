/*
 * Exposes the preload manager, session reporter and cache config of a preload service.
 */
package app.ui;

public interface AdPreloadService {

    GeckoDownloader getPreloadManager();

    AdSessionReporter getSessionReporter();

    AdLandPageCacheConfig getCacheConfig();
}
