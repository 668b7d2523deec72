/*
 * Computes a JS code cache key for the chain state and never preloads anything, so it always
 * returns false.
 */
package app.ui;

public final class JsCodeCachePreloader implements PreloadStrategy6 {
    @Override // app.ui.PreloadStrategy6
    public final boolean preload(GeckoRequest request, LocalSource<?> localSource, ResourceInfo4 resourceInfo4, ChainState2 chainState2, boolean isRefreshing) {
        // Runs only when the feature flag is on, no key has been set yet and the resource info has
        // a unique id.
        if (!ByteArrayFlags.enableJsCodeCache || chainState2.jsCodeCacheKey != null || resourceInfo4 == null || resourceInfo4.getResourceUniqueId() == null) {
            return false;
        }
        CodeCacheManager cacheManager = CodeCacheManager.INSTANCE;
        String defaultCacheType = "js_code_cache";
        FetchTask3<ResourceResponse3> listeners = request.listeners;
        if (!(listeners == null || listeners.sourceId == null)) {
            // The listeners' source id replaces the default cache type when present.
            defaultCacheType = listeners.sourceId;
        }
        String result = cacheManager.resolveCacheKey(defaultCacheType, request, resourceInfo4);
        if (result == null) {
            // A null key is stored as empty text, so later calls see a non-null key and skip.
            result = "";
        }
        chainState2.jsCodeCacheKey = result;
        return false;
    }
}
