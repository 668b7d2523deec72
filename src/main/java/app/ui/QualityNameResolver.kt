/*
 * Resolves a display name for a quality sdkKey: a blank key gives an empty string, a match in the
 * supplied list wins, then DefinitionNameMap, otherwise empty.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.PushStreamInfo

object QualityNameResolver {
    /**
     * 优先使用后端下发的 name，否则从客户端映射表获取
     */
    fun getQualityDisplayName(
        sdkKey: String,
        qualities: List<PushStreamInfo.Quality>?
    ): String {
        if (sdkKey.isBlank()) return ""
        // 后端优先
        if (!qualities.isNullOrEmpty()) {
            qualities.firstOrNull { it.sdkKey == sdkKey }?.let {
                return it.name
            }
        }
        // fallback 到客户端 map
        return DefinitionNameMap.nameMap[sdkKey] ?: ""
    }
}
