/*
 * Caches two image-derived values: a dominant color keyed by URI, and a darkness pair keyed by URI
 * plus a rounded position. Misses are computed by running a job on the main dispatcher. An image
 * without a URI yields null, and null results are not stored, so the next call computes again.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.math.RoundingMode

class ImageColorCache {
    suspend fun getDominantColor(image: Image): Int? {
        val uri: String = image.uri ?: return null
        val cachedColor = ImageColorProvider.keyColorCache.get(uri)
        if (cachedColor != null) {
            return cachedColor
        }

        val contextDispatcher = CoroutineDispatchers.getMainDispatcher()
        val createdJob = ShopBackgroundColorJob(image)
        val color = CoroutineLauncher.runOn(contextDispatcher, createdJob)
        if (color != null) {
            ImageColorProvider.keyColorCache.put(
                uri,
                color
            )
        }
        return color
    }

    suspend fun resolveDarkness(
        width: Float,
        height: Float,
        x: Float,
        y: Float,
        image: Image,
        onlyTop: Boolean
    ): Any? {
        var uri: String = image.uri ?: return null
        // The cache key uses the first value rounded to two decimals
        val percent =
            width.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toFloat()
        val cacheKey = Pair(uri, percent)
        var cachedResult = ImageColorProvider.darknessCache.get(cacheKey)
        if (cachedResult == null) {
            val createdJob = ProcessIndicatorDarknessCoroutine(
                image, width, height, x,
                y
            )
            val contextDispatcher = CoroutineDispatchers.getMainDispatcher()
            val result = CoroutineLauncher.runOn(contextDispatcher, createdJob)
            if (result != null) {
                cachedResult = result
                ImageColorProvider.darknessCache.put(cacheKey, result)
            }
        }
        // The pair holds two answers for the same region; onlyTop picks the second and false picks
        // the first.
        return if (onlyTop) cachedResult?.second else cachedResult?.first
    }
}
