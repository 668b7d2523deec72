/*
 * Describes one gallery picture as a diffable item.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiPicture

data class PoiGalleryItem(
    val poiId: String,
    val image: String,
    val poiPictureInfo: PoiPicture?,
    val initPageIndex: Int,
    val mobDat: PoiInnerPageMobData?
) : DiffItem2 {
    /**
     * Both checks use full value equality, so a change to any field makes it a different item, and
     * no change payload is ever produced.
     */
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
