/*
 * Wraps a MentionDataItem with display flags and callbacks as a DiffItem2 list entry, whose
 * identity and equality rest on dataItem alone. Callbacks, bottomDefaultText and isFollowPath
 * never enter diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class MentionUIItem(

    val dataItem: MentionDataItem,
    val enable: Boolean? = true,
    val isSkeletonLoadingView: Boolean = false,
    val followChangeable: Boolean = false,
    val clickCallback: (item: MentionDataItem) -> Unit,
    val onExpose: (item: MentionDataItem) -> Unit,
    val bottomDefaultText: String? = null,
    val isFollowPath: Boolean = false
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Since dataItem equality is checked first, the progress and invited checks only add
        // something if MentionDataItem's equals ignores those fields.
        return other is MentionUIItem && dataItem == other.dataItem
                && isSkeletonLoadingView == other.isSkeletonLoadingView
                && followChangeable == other.followChangeable
                && dataItem.progress == other.dataItem.progress
                && dataItem.invited == other.dataItem.invited
                && enable == other.enable
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is MentionUIItem
                && dataItem == other.dataItem
    }

    override fun equals(other: Any?): Boolean {
        // Equality follows areItemTheSame, so entries differing only in flags are equal; hashCode
        // uses dataItem to stay consistent.
        return if (other is DiffItem2) {
            areItemTheSame(other);
        } else false
    }

    override fun hashCode(): Int {
        return dataItem.hashCode()
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
