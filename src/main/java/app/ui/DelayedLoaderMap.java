/*
 * Hands out one PreloadService per LoaderType, creating it through LoaderFactory on the first
 * request and returning the cached instance afterwards. When the settings experiment enables init
 * delay, the new loader is wrapped in GatedCacheProxy and left uninitialised. Otherwise it is
 * initialised and started at once, and the global loaderStarted flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

import java.util.HashMap;
import java.util.Map;

public final class DelayedLoaderMap implements LoaderProvider {
    public final Map<LoaderType, PreloadService> loaders = new HashMap<>();

    @Override
    public PreloadService getLoader(LoaderType type, PlayerSettings settings) {
        // A cached entry is returned whatever settings are passed on later calls.
        if (loaders.containsKey(type)) return loaders.get(type);
        else {
            PreloadService loader;
            if (settings.getExperiment().enableMDLInitDelay()) {
                loader = new GatedCacheProxy((PreloadService) LoaderFactory.create(type.serviceClass));
            } else {
                loader = (PreloadService) LoaderFactory.create(type.serviceClass);
                loader.init();
                loader.start();
                VideoPreloadManager.loaderStarted = true;
            }
            loaders.put(type, loader);
            return loader;
        }
    }
}
