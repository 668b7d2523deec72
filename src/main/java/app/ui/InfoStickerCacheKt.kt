/*
 * Resets the shared sticker caches to their empty state, and tells whether the v2 info sticker
 * panel applies to a category key.
 */
package app.ui

/**
 * 清除特效面板缓存
 */
fun clearCache() {
    InfoStickerCache.cacheKey = ""
    InfoStickerCache.collectStickerCache = null
    InfoStickerCache.setStickerCache = null
    InfoStickerCache.stickerCache = null
}

fun isV2Enabled(categoryKey: String?): Boolean {
    return ExperimentGate17.isEnabled() && categoryKey == "infostickerv2" && FeatureFlags.infoStickerPanelV2
}
