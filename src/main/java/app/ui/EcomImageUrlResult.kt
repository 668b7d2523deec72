/*
 * String-based result of resolveUrl; both config models are null whenever the URL was not found in
 * the cache.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel

/**
 * resolveUrl 返回的结果封装.
 */
data class EcomImageUrlResult(
    /**
     * 解析后的 URL 字符串.
     */
    @JvmField
    val url: String,
    /**
     * ImageX 配置，可能为空.
     */
    @JvmField
    val imageXConfig: EcomImageXConfigModel? = null,
    /**
     * 自适应缩放配置，可能为空.
     */
    @JvmField
    val adaptConfig: EcomImageAdaptSizeConfigModel? = null
) {
    /**
     * The printed label differs from the class name, so log output shows EcomImageHandleResult.
     */
    override fun toString(): String =
        "EcomImageHandleResult(url=$url, imageXConfig=$imageXConfig, adaptConfig=$adaptConfig)"
}
