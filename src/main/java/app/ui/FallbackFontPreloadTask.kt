/*
 * Preloads the fallback font by calling DeferredInitializer.preload from a coroutine.
 */
package app.ui

class FallbackFontPreloadTask {
    suspend fun preloadFallbackFont() {
        DeferredInitializer.preload()
    }
}
