/*
 * A diffable list item that pairs an optional image with a selection flag and an optional callback
 * that takes a Boolean. It matches items by image UUID and contents by image URI, and it never
 * supplies a change payload. equals and hashCode, in contrast, cover the image, the flag and the
 * callback together.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

class ImageSelectItem2(val image: BaseImage?, val isSelected: Boolean, val onSelected: ((Boolean) -> Unit)?) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // If both images are null, as the no-argument constructor leaves them, null equals null
        // and the two items count as the same item.
        return other is ImageSelectItem2 && image?.imageUuid == (other as ImageSelectItem2).image?.imageUuid
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Only the URI is compared here, so two items that differ only in isSelected report equal
        // contents.
        return other is ImageSelectItem2 && image?.uri == (other as ImageSelectItem2).image?.uri
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    constructor() : this(null, false, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSelectItem2) return false

        if (image != other.image) return false
        if (isSelected != other.isSelected) return false
        if (onSelected != other.onSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (onSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TakoImageEditSelectAndPreviewSelectItem(image=$image, isSelected=$isSelected, onSelected=$onSelected)"
    }
}
