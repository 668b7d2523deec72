/*
 * Writes a loaded bitmap into a gallery cell's view and records the result on the cell, ignoring
 * any callback whose view tag no longer matches.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryCell

/**
 * Bitmap 加载回调。
 */
class PoiGalleryImageCallback2(
    val imageView: AnimatableContainer,
    val expectedTag: String,
    val cell: PoiGalleryCell,
    val position: Int,
    val uri: Uri
) : BitmapLoadCallback() {

    override fun onBitmapLoaded(bitmap: Bitmap) {
        // Recycler 复用期间，仅允许最后一次绑定写入图片。
        if (imageView.tag != expectedTag) return
        imageView.setImageBitmap(bitmap)
        cell.updateGalleryItem(position, null, true)
        // The cast throws if the cell holds a non-null item of another type; with position 2 and
        // initPageIndex 2 the cell view requests focus after 300 ms, otherwise cellFlag is set
        // from the view's queue.
        val value = cell.item as PoiGalleryItem?
        if (value != null && position == value.initPageIndex) {
            HandlerHook.viewPostDelay(
                imageView,
                Runnable {
                    (cell.view as ConstraintLayout2).requestFocus()
                },
                300
            )
        } else {
            HandlerHook.viewPost(
                imageView,
                Runnable {
                    PoiGalleryCell.cellFlag = true
                }
            )
        }
    }

    override fun onFailed(e: Throwable) {
        if (imageView.tag != expectedTag) return
        // Failure passes the uri with false, where success passes null with true.
        cell.updateGalleryItem(position, uri, false)
    }
}
