/*
 * Grid cell for one media item that drives list diffing. Identity is the media id, and content
 * adds the selection index and corner. The payload flags which of those two changed.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class PhotoItem(
    val tikTokMediaModel: TikTokMediaModel,
    val columns: Int = 3,
    var radiusCorner: CornerPosition = CornerPosition.NONE
) : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is PhotoItem) return false
        return this.tikTokMediaModel.id == other.tikTokMediaModel.id
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is PhotoItem) return false
        return this.tikTokMediaModel.id == other.tikTokMediaModel.id &&
                this.tikTokMediaModel.selectIndex == other.tikTokMediaModel.selectIndex &&
                this.radiusCorner == other.radiusCorner
    }

    /**
     * For example, the same item with selectIndex going from 1 to 2 and the same corner gives
     * payload (true, false); a non-PhotoItem gives null.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        if (other !is PhotoItem) return null
        return PhotoItemPayload(
            this.tikTokMediaModel.selectIndex != other.tikTokMediaModel.selectIndex,
            this.radiusCorner != other.radiusCorner
        )
    }

}
