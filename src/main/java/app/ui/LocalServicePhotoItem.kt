/*
 * An immutable photo row for a diffing list. Item identity follows the media id, while contents
 * compare every constructor field. The companion copy rebuilds a row with new selection state.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

data class LocalServicePhotoItem(
    val imageUrl: String?,
    val photoData: MediaModel?,
    val selected: Boolean,
    val selectedIndex: Int,
    val selectedStrict: Boolean,
    val clickCallback: ((LocalServicePhotoItem) -> Unit)?
) : DiffItem2 {
    companion object {
        /**
         * Keeps the image URL, media and callback of the given row, and replaces only the three
         * selection fields.
         */
        fun copy(
            photo: LocalServicePhotoItem,
            selected: Boolean,
            index: Int,
            selectedStrict: Boolean
        ): LocalServicePhotoItem {
            return LocalServicePhotoItem(
                imageUrl = photo.imageUrl,
                photoData = photo.photoData,
                selected = selected,
                selectedIndex = index,
                selectedStrict = selectedStrict,
                clickCallback = photo.clickCallback
            )
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Data-class equality includes clickCallback, so rows holding different callback instances
        // never count as having the same contents.
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Two rows whose photoData is null both yield a null id, so they count as the same item.
        return other is LocalServicePhotoItem && photoData?.getMediaId() == other.photoData?.getMediaId()
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
