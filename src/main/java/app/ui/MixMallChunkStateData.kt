/*
 * Pairs a chunk event with its response or error, either of which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO

data class MixMallChunkStateData(val chunkState: ChunkEventType, val response: ApiResponse<ECMixMallPageDTO>?, val throwable: Throwable?)
