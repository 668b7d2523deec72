/*
 * Answers whether an image, or a region of it, is dark, and what its dominant color is, each
 * backed by a cache in ImageColorCaches. Each suspend method returns null when the image has no
 * URI and serves a cached value when one is present. Otherwise it runs a dedicated job on the main
 * dispatcher and caches only non-null results. The companion supplies the pixel-level pieces: a
 * luma test for single colors, and a bitmap request whose sampler reports on a region through a
 * continuation.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.math.RoundingMode
import kotlin.coroutines.Continuation

class ImageDarknessHelper {

    companion object {
        @JvmStatic
        fun isDarkColor(color: Int): Boolean {
            // The weights 0.299, 0.587 and 0.114 give perceived brightness. Gray 128 gives about
            // 0.498 and counts as light, while gray 127 gives about 0.502 and counts as dark.
            val darkness = 1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                color
            )) / 255
            return darkness >= 0.5
        }

        @JvmStatic
        fun requestImageDarkness(
            image: Image,
            topPercent: Float,
            leftPercent: Float,
            widthPercent: Float,
            heightPercent: Float,
            cont: Continuation<Boolean?>
        ): BindResult = ImageLoader.request(image.toImageUrlModel())
            .apply {
                setTag("ImageDarknessHelper")
                // RGB_565 takes two bytes per pixel instead of the four of ARGB_8888, halving the
                // memory of the sampled bitmap.
                bitmapConfig = Bitmap.Config.RGB_565
            }
            .fetchWithListener(
                ImageColorSampler(topPercent, leftPercent, widthPercent, heightPercent, cont)
            )
    }

    suspend fun isImageDark(image: Image): Boolean? {
        val uri: String = image.uri ?: return null
        val cachedResult = ImageColorCaches.darknessCache[uri]
        if (cachedResult != null) {
            return cachedResult
        }

        val createdJob = HeaderImageDarknessJob(image)
        val contextDispatcher = CoroutineDispatchers.getMainDispatcher()
        val result = CoroutineLauncher.runOn(contextDispatcher, createdJob)
        if (result != null) {
            ImageColorCaches.darknessCache.put(uri, result)
        }
        return result
    }

    suspend fun resolveDarkness(
        wantSecond: Boolean,
        image: Image,
        topPercent: Float,
        leftPercent: Float,
        widthPercent: Float,
        heightPercent: Float,
        isDarkMode: Boolean
    ): Any? {
        val uri: String = image.uri ?: return null
        // The cache key uses the top offset rounded to two decimals
        val percent =
            topPercent.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toFloat()
        val cacheKey = Pair(uri, percent)
        var cachedResult = ImageColorCaches.darknessPairCache.get(cacheKey)
        if (cachedResult == null) {
            val createdJob = IndicatorDarknessJob(
                topPercent, leftPercent, widthPercent,
                heightPercent, image, isDarkMode
            )
            val contextDispatcher = CoroutineDispatchers.getMainDispatcher()
            val result = CoroutineLauncher.runOn(contextDispatcher, createdJob)
            if (result != null) {
                cachedResult = result
                ImageColorCaches.darknessPairCache.put(cacheKey, result)
            }
        }
        // wantSecond selects the second value of the cached pair; otherwise the first is returned.
        return if (wantSecond) cachedResult?.second else cachedResult?.first
    }

    suspend fun dominantColor(image: Image, apiVersion: ApiVersion3): Int? {
        val uri: String = image.uri ?: return null
        // Suffixing the API version's id, as in uri_suffix, keeps a separate cached color for each
        // pairing of image and version.
        val cacheKey = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(uri).append('_').append(apiVersion.getIdSuffix())
        )
        val cachedInt = ImageColorCaches.dominantColorCache.get(cacheKey)
        if (cachedInt != null) {
            return cachedInt
        }

        val createdJob = ShopBackgroundCallbackJob(image, apiVersion)
        val contextDispatcher = CoroutineDispatchers.getMainDispatcher()
        val computedInt = CoroutineLauncher.runOn(contextDispatcher, createdJob)
        if (computedInt != null) {
            ImageColorCaches.dominantColorCache.put(cacheKey, computedInt)
        }
        return computedInt
    }
}
