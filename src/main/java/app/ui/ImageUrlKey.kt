/*
 * Holds an immutable snapshot of an image URL and its parsed tplv parts, as produced by
 * ImageUrlBuilder.build. Identity rests only on the full URL string. quality and size are derived
 * from params, using the format's entry in EcomImageXConfigManager.config when one exists and
 * falling back to positional params otherwise. The companion holds shared caches keyed by template
 * name.
 */
package app.ui

import android.net.Uri
import android.util.LruCache
import android.util.Size
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class ImageUrlKey(
    val uri: Uri,
    val pathWithSuffix: String,
    val tplvPrefix: String,
    val format: String,
    val params: List<String>,
    val extension: String,
    val signed: Boolean,
    val xConfig: EcomImageXConfigModel?,
    val adaptConfig: EcomImageAdaptSizeConfigModel?,
    var bizScene: EcBizSceneModel?
) {
    /**
     * urlCache is filled by ImageUrlBuilder.loadTemplate; templateCache keeps at most 896 keys.
     */
    companion object {
        // 全局缓存：模板 -> ImageUrlKey（线程安全）
        val urlCache = ConcurrentHashMap<String, ImageUrlKey>()

        // LRU 缓存
        val templateCache = LruCache<String, ImageUrlKey>(896).apply {
            // The LRU cache is registered with the low-memory listeners only while memory
            // optimization is active.
            if (MemoryOptimization.isActive()) {
                LowMemoryListeners.addListener(ResultCacheTrimmer(this))
            }
        }
    }

    private val urlString = uri.toString()

    val cacheKey: String = TemplateRegistry.extractTemplateName(urlString)

    val tplvSuffix: String
        get() = "~tplv-$tplvPrefix-$format"

    // 质量参数
    val quality: Int?
        get() {
            // Strips q and parses the rest, so q80 gives 80; an out-of-range index or a non-number
            // gives null.
            val templateParams = EcomImageXConfigManager.config[format]
            if (templateParams != null) {
                return try {
                    params[templateParams.quality].replace("q", "").toInt()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
            }
            // 场景2: 自定义格式（未在公共配置表中），取最后一个参数
            if (params.isNotEmpty()) {
                // Unlisted formats read the last param in the same way.
                try {
                    return params.last().replace("q", "").toInt()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
            }
            return null
        }

    // 尺寸参数
    val size: Size?
        get() {
            // Listed formats use the first configured width and height indices; unlisted ones read
            // params 0 and 1, so 100 and 200 give a 100x200 size.
            val templateParams = EcomImageXConfigManager.config[format]
            if (templateParams != null) {
                return try {
                    Size(
                        params[templateParams.width.first()].toInt(),
                        params[templateParams.height.first()].toInt()
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
            }
            // 场景2: 自定义格式（未在公共配置表中）
            if (params.size >= 2) {
                try {
                    return Size(
                        params[0].toInt(),
                        params[1].toInt()
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
            }
            return null
        }

    override fun equals(other: Any?): Boolean {
        // Requires the exact class, and keys with equal URL strings are equal even if their other
        // fields differ; hashCode follows the same string.
        return if (other?.javaClass != ImageUrlKey::class.java) false
        else urlString == (other as? ImageUrlKey)?.urlString
    }

    override fun hashCode() = urlString.hashCode()
    override fun toString() = urlString
}
