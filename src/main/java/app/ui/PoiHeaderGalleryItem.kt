/*
 * Diffable gallery row pairing an image URL with its optional picture record. Identity and content
 * both use full data-class equality, and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiPicture

data class PoiHeaderGalleryItem(
    val url: UrlModel,
    val poiPicture: PoiPicture?
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
