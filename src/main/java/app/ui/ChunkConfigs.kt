/*
 * Supplies the chunk configuration from settings once, falling back to a default with both flags
 * false.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.ChunkConfig

internal object ChunkConfigs {
    /**
     * 默认 Chunk 配置
     */
    val chunkConfig = ChunkConfig(false, false)
    val lazyValue by lazy {
        settings.getValue(IESSettingsProxy::class.java).chunkConfig ?: chunkConfig
    }
}
