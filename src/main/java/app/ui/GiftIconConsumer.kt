/*
 * Receives events from a gift icon load and reports them to the view holder that started it. A
 * success or failure passes on the start time held in startNanos. A success also records model as
 * the holder's lastImage. The BoardItemSingleton event records the item id in FreqLimitCache and
 * restamps startNanos. Animatable results are ignored.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

/**
 * startNanos is a shared mutable holder, so the time stamped here is what later success or failure
 * events report.
 */
class GiftIconConsumer<T>(val startNanos: ElapsedTime, val viewHolder: GiftPanelViewHolder2, val position: Int, val cacheable: Boolean, val enlarged: Boolean, val model: ImageModel) : Consumer2<T> {
    public override fun accept(x: T) {
        TraceLogger.begin("LiveGiftAbsViewHolderV2@b208.loadGiftIconOptimized\$iconDisposable\$1")
        when (x) {
            is ImageLoadSuccess -> {
                viewHolder.onImageLoadSuccess(startNanos.element, x.imageUrl, position, cacheable, enlarged)
                viewHolder.lastImage = model
            }
            is ImageLoadFailed -> viewHolder.onImageLoadFailed(x.imageUrl, x.error, startNanos.element, cacheable, enlarged)
            is ImageLoadAnimatable -> {
            }
            // Item id falls back to 0 when the holder has no item.
            BoardItemSingleton -> {
                FreqLimitCache.index.record(viewHolder.item?.getId() ?: 0L)
                startNanos.element = System.nanoTime()
            }
        }
        TraceLogger.end("LiveGiftAbsViewHolderV2@b208.loadGiftIconOptimized\$iconDisposable\$1")
    }
}
