/*
 * Describes a title row for a diff-driven list: its identity is a fixed string resource and its
 * diffed content is the expand flag. equals and hashCode compare all three properties, while the
 * diff checks leave showExpand out.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class MusicFanSpotlightTitleItem(
    val isExpand: Boolean,
    val showExpand: Boolean,
) : DiffItem {
    /**
     * This value is the same for every instance, so areItemTheSame treats any two title items as
     * the same row.
     */
    val nameResId = R.string.ith

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Only isExpand is compared, so a change to showExpand alone reports unchanged contents,
        // and getChangePayload gives null for every change.
        return if (newItem is MusicFanSpotlightTitleItem) {
            (areItemTheSame(newItem) && isExpand == newItem.isExpand)
        } else {
            newItem == this
        }
    }

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return if (newItem is MusicFanSpotlightTitleItem) {
            nameResId == newItem.nameResId
        } else {
            newItem == this
        }
    }

    override fun getChangePayload(newItem: DiffItem): Any? = null

    override fun toString(): String {
        return "MusicFanSpotlightTitleItem(name=$nameResId, isExpand=$isExpand, showExpand=$showExpand)"
    }

    override fun hashCode(): Int {
        var result = nameResId.hashCode()
        result = 31 * result + isExpand.hashCode()
        return 31 * result + showExpand.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicFanSpotlightTitleItem) return false
        if (nameResId != other.nameResId) return false
        if (isExpand != other.isExpand) return false
        return showExpand == other.showExpand
    }
}
