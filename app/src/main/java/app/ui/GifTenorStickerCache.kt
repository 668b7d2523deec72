package app.ui

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect

/**
 * InfoStickerCache 内存缓存模型
 */
data class GifTenorStickerCache(
    var cursor: Int = -1,
    var hasMore: Boolean = false,
    val gifTenorStickerList: MutableList<ProviderEffect>? = null
)
