/*
 * Puts a decoded cover bitmap into a thumbnail holder and, once the last position reports in,
 * queues frame thumbnails for every pending media model.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class CoverBitmapCallback2(
    val media: TikTokMediaModel,
    val timestamp: Float,
    val holder: ThumbViewHolder,
    val adapter: MediaThumbAdapter
) : BitmapCallback7 {

    override fun onBitmapReady(bitmap: Bitmap) {
        val key = StringBuilderUtils.newBuilder().append(media.path).append(timestamp.toInt()).toString()
        
        // The key is the path joined to the truncated timestamp, for example "/a.mp4" with 2.7
        // gives "/a.mp42". A holder that was rebound to other media carries a different tag, so
        // the stale bitmap is dropped.
        if (key == holder.container.tag) {
            holder.container.setActualImageScaleType(ImageScaleType.FIT_CENTER)
            holder.container.setImageBitmap(bitmap)
        }

        if (holder.bindingAdapterPosition == adapter.count - 1) {
            for (model in adapter.mediaModels) {
                adapter.updateSize(model.width, model.height)
                
                // The range includes adapter.count, so it issues count+1 loads. With count 4 and a
                // duration of 10000, the times are 0, 2500, 5000, 7500 and 10000.
                for (i in 0..adapter.count) {
                    val time = (i.toFloat() / adapter.count * model.duration).toInt()
                    adapter.thumbnailLoader.load(i, model.path, time, EmptyCallback4(), true)
                }
            }
            // Clearing the list means a later callback for the last position finds nothing left to
            // load.
            adapter.mediaModels.clear()
        }
    }
}
