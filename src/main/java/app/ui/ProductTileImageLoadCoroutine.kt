/*
 * Prefetches one product tile image and suspends until the ImagePrefetchCallback built here
 * resumes the continuation. The callback also gets the shared successCallCount, which
 * productTilesPreload compares with its tile count.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun productTileImageLoad(url: String, 
    component: ProductTilesComponent, 
    successCallCount: IntRef) {
    TraceSection.begin("AnoleNativeProductTilesComponent@3712.preloadImage\$1\$deferred\$1")
    // Suspends until the prefetch callback resumes the continuation.
    suspendCancellableCoroutine<Unit> { continuation ->
        val request = ImageRequestFactory.newBuilder(url)
        request.setTag("anole_product_tile_cell_image")
        request.cacheKey = component.imageSource
        // If the callback never resumes the continuation, this coroutine stays suspended, and so
        // does productTilesPreload's await.
        request.prefetchWithListener(ImagePrefetchCallback(successCallCount, continuation, 1))
    }
    TraceSection.end("AnoleNativeProductTilesComponent@3712.preloadImage\$1\$deferred\$1")
}
