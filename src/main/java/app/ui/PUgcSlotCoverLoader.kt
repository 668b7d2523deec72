/*
 * Loads one video slot's cover into a SlotCoroutineHolder. It reuses the view holder's shared
 * bitmapCache when it can; otherwise it extracts a frame, wraps it, caches it and hands it over.
 * Each exit path closes the trace section it opened. Any exception during extraction goes to
 * holder.onError instead of escaping.
 */
package app.ui

import X._0HmI
import X._0zeA
import X._0zeD
import X._0zeH
import X._0zh7
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData

class PUgcSlotCoverLoader(
    private val holder: SlotCoroutineHolder,
    private val viewHolder: PUgcSlotViewHolder,
    private val cacheKey: String,
    private val data: PUgcSlotData,
    private val width: Int,
    private val height: Int
) {
    suspend fun run() {
        TraceLogger.begin("PUgcSlotViewHolder@d751.loadRecordCover\$1\$1\$1")
        try {
            if (holder.isCancelled()) {
                TraceLogger.end("PUgcSlotViewHolder@d751.loadRecordCover\$1\$1\$1")
                return
            }
            // On a hit the cached entry stays in the map and only a clone goes to the holder, the
            // same as on the miss path below. Keys look like "/v.mp4_1500".
            if (viewHolder.bitmapCache.containsKey(cacheKey)) {
                viewHolder.bitmapCache[cacheKey]?.let {
                    holder.setCover(it.clone(), true)
                }
                TraceLogger.end("PUgcSlotViewHolder@d751.loadRecordCover\$1\$1\$1")
                return
            }

            val bitmap = PUgcSlotViewHolder.extractVideoFrame(data, height) as Bitmap
            val createBySharedReference = _0zh7.LJJIJL<_0zeD>(
                _0zeH(
                    bitmap,
                    _0HmI.LIZIZ(),
                    _0zeA.LIZLLL,
                    0
                )
            )
            viewHolder.bitmapCache[cacheKey] = createBySharedReference
            holder.setCover(createBySharedReference.clone(), true)
        } catch (e: Exception) {
            holder.onError(e)
        }
        TraceLogger.end("PUgcSlotViewHolder@d751.loadRecordCover\$1\$1\$1")
    }
}
