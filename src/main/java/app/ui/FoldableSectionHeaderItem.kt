/*
 * Holds the header row of a foldable section in a diffing list, filling the LandingVideoPageInfo
 * and ProgressValueStore contracts with fixed values: no videos, no subtitle, zero pages and no
 * per-step values. Diff identity is delegated to ItemDiffHelper, while content sameness uses the
 * hand-written equals below, which compares the constructor fields plus the per-instance itemId.
 * The mutable progress and selection fields are left out of equals and hashCode, so changing them
 * never alters equality.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FoldableSectionHeaderItem(
    val foldId: String?,
    val foldTitle: String?,
    val defaultOpen: Boolean?,
    val sectionIndex: Int,
    val isPage: Boolean,
    val multiSummaryIndex: Int?
) : LandingVideoPageInfo, ProgressValueStore {
    /**
     * Assigned from IdCounter on each construction, including each copy(), because body properties
     * are initialized again rather than carried over from the source instance.
     */
    override val itemId: String = IdCounter.next().toString()
    val startLabelIndex: Int = 0
    override val videoList: List<Aweme> = emptyList()
    override val subTitle: String? = null
    override var endValue: Float? = null
    override var startValue: Float? = 0F
    override var pageNumber: Int = 0
    override var isSelected: Boolean = false

    override fun getValueAt(step: Int): Float? = null
    /**
     * Expansion follows isPage, not defaultOpen.
     */
    override fun isExpanded(): Boolean = isPage
    override fun getTotalPages(): Int = startLabelIndex
    override fun getIndex(): Int? = multiSummaryIndex
    /**
     * Relies on equals, so two headers count as having the same contents only when their itemId
     * values also match.
     */
    override fun areContentsTheSame(other: DiffItem2?): Boolean = other != null && other == this
    override fun areItemTheSame(other: DiffItem2?): Boolean = ItemDiffHelper.isSameItem(this, other)
    override fun getChangePayload(other: DiffItem2?): Any? = null

    /**
     * Replaces the generated equals and leaves out endValue, startValue, pageNumber and
     * isSelected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoldableSectionHeaderItem) return false
        if (foldId != other.foldId) return false
        if (foldTitle != other.foldTitle) return false
        if (defaultOpen != other.defaultOpen) return false
        if (sectionIndex != other.sectionIndex) return false
        if (itemId != other.itemId) return false
        if (startLabelIndex != other.startLabelIndex) return false
        if (videoList != other.videoList) return false
        if (isPage != other.isPage) return false
        if (multiSummaryIndex != other.multiSummaryIndex) return false
        if (subTitle != other.subTitle) return false
        return true
    }

    /**
     * Folds the same fields that equals checks with the usual multiplier of 31, counting each null
     * as 0.
     */
    override fun hashCode(): Int {
        var result = foldId?.hashCode() ?: 0
        result = 31 * result + (foldTitle?.hashCode() ?: 0)
        result = 31 * result + (defaultOpen?.hashCode() ?: 0)
        result = 31 * result + sectionIndex
        result = 31 * result + itemId.hashCode()
        result = 31 * result + startLabelIndex
        result = 31 * result + videoList.hashCode()
        result = 31 * result + isPage.hashCode()
        result = 31 * result + (multiSummaryIndex?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FoldableSectionHeaderItem(foldId=${foldId}, foldTitle=${foldTitle}, defaultOpen=${defaultOpen}, sectionIndex=${sectionIndex}, itemId=${itemId}, startLabelIndex=${startLabelIndex}, videoList=${videoList}, isPage=${isPage}, multiSummaryIndex=${multiSummaryIndex}, subTitle=${subTitle})"
}
