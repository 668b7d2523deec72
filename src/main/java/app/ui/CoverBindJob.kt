/*
 * Puts a decoded cover bitmap into a gallery cell's image view, but only if the cell still holds
 * the aweme the bitmap was decoded for. publishingCoverLoadJob calls it on the main dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryCoverCell

public fun coverBindJob(cell: StoryGalleryCoverCell, aweme: Aweme, bitmap: Bitmap) {
    TraceLogger.begin("StoryGalleryCoverCell@9450.loadPublishingAwemeCover\$1\$1\$1")
    val item = cell.item as StoryGalleryCoverItem?
    val aid = item?.aweme?.aid
    // The cell may have been rebound to another item while the cover was decoding
    if (aid != aweme.aid) {
        TraceLogger.end("StoryGalleryCoverCell@9450.loadPublishingAwemeCover\$1\$1\$1")
        return
    }
    // When the flag is on, FIT_CENTER is set before the bitmap, so the whole cover is scaled to
    // fit inside the view.
    if (CoverSizeFixConfig.isCoverSizeFixEnabled()) {
        val view = cell.imageView
        view?.scaleType = ImageView.ScaleType.FIT_CENTER
    }
    val target = cell.imageView
    target?.setImageBitmap(bitmap)
    TraceLogger.end("StoryGalleryCoverCell@9450.loadPublishingAwemeCover\$1\$1\$1")
}
