package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

data class LocalServiceHorizontalPhotoItem(
    val photoData: MediaModel?,
    val photoModel: TTLSPhotoModel?
) : DiffItem2 {
    /**
     * Item identity compares only photoData; contents also compare photoModel, so a change
     * confined to photoModel, such as its selectedIndex, is seen as a change.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        var equals = if (other !is LocalServiceHorizontalPhotoItem) false else {
            photoData == other.photoData && photoModel == other.photoModel
        }
        "areContentsTheSame: $equals"
        return equals
    }
    override fun areItemTheSame(other: DiffItem2): Boolean {
        var equals = if (other !is LocalServiceHorizontalPhotoItem) false else {
            photoData == other.photoData
        }
        "areItemTheSame: $equals"
        return equals
    }
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
