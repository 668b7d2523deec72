/*
 * Holds one shared EcomExtendChunkConfig, and lazyChunkConfig yields that same instance on first
 * access.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.chunk.EcomExtendChunkConfig

object ChunkConfigHolder {
    @JvmField
    val chunkConfig = EcomExtendChunkConfig(0)

    @JvmField
    val lazyChunkConfig: Lazy<EcomExtendChunkConfig> = lazy {
        chunkConfig
    }
}
