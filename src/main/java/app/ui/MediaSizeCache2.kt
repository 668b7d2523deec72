/*
 * Caches measured bitmap sizes per media cache key. The concurrent map exists only when a layout
 * setting equals 1 or an import-photo experiment is enabled; otherwise lookups return null and
 * every call measures again. The size calculator is built lazily on first use.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.ConcurrentHashMap

object MediaSizeCache2 {

    val sizeCalculatorLazy = LazyFactory2.createLazy { BitmapSizeCalculator() }
    /**
     * Chosen once at object initialization, so later changes to the setting or experiment do not
     * create or remove the cache.
     */
    val sizeCache: ConcurrentHashMap<String, PhotoInfo2>? =
        if (SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "story_standalone_album_page_layout",
                true
            ) == 1 || StoryImportPhotoExperiment.isImportPhotoEnabled()
        ) {
            ConcurrentHashMap()
        } else {
            null
        }

    fun getCached(cacheKey: String?): PhotoInfo2? {
        if (cacheKey == null) {
            return null
        }
        return sizeCache?.get(cacheKey)
    }

    fun getOrMeasure(mediaModel: MediaModel, bitmap: Bitmap): Pair<Int, Int> {
        val cache = sizeCache
        if (cache != null) {
            val cached = cache[mediaModel.getCacheKey()]
            if (cached != null) {
                return cached.measuredSize
            }
        }
        // On a miss the size is measured and stored with the bitmap's own width and height; two
        // threads missing together may both measure, and the later put wins.
        val resultCache = sizeCalculatorLazy.value.calculate(bitmap)
        cache?.put(
            mediaModel.getCacheKey(),
            PhotoInfo2(bitmap.width, bitmap.height, resultCache)
        )
        return resultCache
    }
}
