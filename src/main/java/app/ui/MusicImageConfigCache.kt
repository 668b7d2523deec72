/*
 * Chooses the Bitmap config and extras map for a music cover image, caching up to 30 answers keyed
 * by image uri. Without an nle path it returns the shared default. Otherwise it starts a config
 * strategy when more than 5000 ms have passed since lastFetchTime, then returns the current
 * defaultConfig and extras.
 */
package app.ui

import android.graphics.Bitmap
import android.util.LruCache
import com.ss.android.ugc.aweme.base.model.UrlModel

object MusicImageConfigCache {

    @JvmField
    val cache = LruCache<String, Pair<Bitmap.Config, Map<String, Any>?>>(30)

    @JvmField
    var extras: Map<String, Any>? = null

    @JvmField
    var lastFetchTime: Long = 0

    @JvmField
    var defaultConfig: Bitmap.Config = Bitmap.Config.RGB_565

    /**
     * Built once from defaultConfig at initialisation, so later changes to defaultConfig do not
     * reach it.
     */
    @JvmField
    val defaultResult = Pair(defaultConfig, null)

    /**
     * Resolves the bitmap config and extras for a cover image.
     */
    @JvmStatic
    fun resolveConfig(coverUrl: UrlModel?): Pair<Bitmap.Config, Map<String, Any>?> {
        val nlePath = PhotoModeBitmapStrategy.nlePath
        if (!TextHelper.isNotEmpty(nlePath)) return defaultResult

        val url = coverUrl?.uri.orEmpty()
        val isCacheImageEnabled = PhotoModeCacheBitmapConfig.enabled

        if (isCacheImageEnabled) {
            val cachedValue = cache.get(url)
            if (cachedValue != null) {
                return cachedValue
            }
        }

        val now = System.currentTimeMillis()
        if (now - lastFetchTime > 5000) {
            StarShipStrategyHolder.runStrategy(PhotoModeConfigStrategy(nlePath)) { }
        }

        if (isCacheImageEnabled) {
            cache.put(url, Pair(defaultConfig, extras))
        }

        return Pair(defaultConfig, extras)
    }
}
