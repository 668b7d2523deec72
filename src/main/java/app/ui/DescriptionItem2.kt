/*
 * A list entry for a description block that a diff-based list compares through DiffItem. Both the
 * identity check and the content check compare only title, desc, creatorAvatar and videoCount.
 * Because of this, a new creator name, a changed flag or a changed click lambda alone does not
 * count as a difference.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class DescriptionItem2(
    val title: String,
    val desc: String,
    val creatorName: String,
    val creatorAvatar: ImageModel?,
    val shouldHideFAQ: Boolean,
    val shouldShowCreatorInfo: Boolean,
    val videoCount: Int,
    val onFaqClick: () -> Unit,
) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other is DescriptionItem2) {
            return (other.title == title &&
                    other.desc == desc &&
                    other.creatorAvatar == creatorAvatar &&
                    other.videoCount == videoCount)
        }
        return false
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other is DescriptionItem2) {
            return (other.title == title &&
                    other.desc == desc &&
                    other.creatorAvatar == creatorAvatar &&
                    other.videoCount == videoCount)
        }
        return false
    }

    /**
     * Null means a changed item gets no partial-update payload.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    /**
     * onFaqClick prints through the lambda's default toString.
     */
    override fun toString(): String {
        return "DescriptionItem(title=$title, desc=$desc, creatorName=$creatorName, creatorAvatar=$creatorAvatar, " +
                "shouldHideFAQ=$shouldHideFAQ, shouldShowCreatorInfo=$shouldShowCreatorInfo, " +
                "videoCount=$videoCount, onFaqClick=$onFaqClick)"
    }
}
