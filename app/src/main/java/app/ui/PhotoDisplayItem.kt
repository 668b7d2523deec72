/*
 * A diffable list entry for one non-null image, with no change payload. Entries count as the same
 * item when their URIs match, and have the same contents only when URI, width and height all
 * match.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

/**
 * 照片展示项
 */
class PhotoDisplayItem(val image: BaseImage) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2) = other is PhotoDisplayItem && other.image.uri == image.uri
    override fun areContentsTheSame(other: DiffItem2) =
        other is PhotoDisplayItem && other.image.let {
            // For example, the same URI at a new width counts as a changed item rather than a new
            // one.
            it.uri == image.uri && it.width == image.width && it.height == image.height
        }

    override fun getChangePayload(other: DiffItem2) = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoDisplayItem) return false

        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String {
        return "TakoPhotoDisplayItem(image=$image)"
    }
}
