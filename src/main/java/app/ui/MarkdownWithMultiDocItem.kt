/*
 * Holds a list item that pairs markdown text with a list of Aweme videos, serving both the
 * markdown contract and the page and progress contracts. Loading state and the card's cache
 * strategy are delegated to MarkdownContentHelper, diff identity to ItemDiffHelper, and content
 * sameness to equals. It is a plain class, so equals, hashCode and toString are written out by
 * hand and cover the constructor values plus the fixed isPage and displayLine.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MarkdownWithMultiDocItem(
    val startLabelIndex: Int,
    override val videoList: List<Aweme>,
    override val itemId: String = IdCounter.next().toString(),
    override val content: String? = null,
    override val subTitle: String? = null,
    override val snippet: String? = null,
    private val showSubTitle: Boolean = true,
    val multiSummaryIndex: Int? = null
) : LandingVideoPageInfo, MarkdownContent, ProgressValueStore {
    val isPage: Boolean = false
    override val displayLine: Int? = null
    override var startValue: Float? = null
    /**
     * Runs during construction and passes this to the helper before the object is fully built.
     * Because of the short-circuit, isLoaded is consulted only when isStateZero() is true. The
     * value is 4f when the state is zero and the content is not loaded, and null otherwise.
     */
    override var endValue: Float? = if (ZeroCheckFlag.isStateZero() && !MarkdownContentHelper.isLoaded(this)) 4f else null
    override var pageNumber: Int = 0
    override var isSelected: Boolean = false

    /**
     * Runs after every property initializer above, including the endValue check.
     */
    init { FeatureFlagA6.init() }

    override fun getValueAt(step: Int): Float? = null
    override fun isShowSubTitle(): Boolean = showSubTitle
    override fun isLoaded(): Boolean = MarkdownContentHelper.isLoaded(this)
    override fun isExpanded(): Boolean = isPage
    override fun getCardAction(): CacheStrategy = MarkdownContentHelper.preloadMarkdownCache()
    override fun getTotalPages(): Int = startLabelIndex
    override fun getIndex(): Int? = multiSummaryIndex
    override fun areContentsTheSame(other: DiffItem2?): Boolean = other != null && other == this
    override fun areItemTheSame(other: DiffItem2?): Boolean = ItemDiffHelper.isSameItem(this, other)
    override fun getChangePayload(other: DiffItem2?): Any? = null
    /**
     * Does not compare startValue, endValue, pageNumber or isSelected, so changing them leaves
     * equality and hashCode as they were.
     */
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is MarkdownWithMultiDocItem) return false; if (startLabelIndex != other.startLabelIndex) return false; if (videoList != other.videoList) return false; if (itemId != other.itemId) return false; if (isPage != other.isPage) return false; if (content != other.content) return false; if (subTitle != other.subTitle) return false; if (snippet != other.snippet) return false; if (displayLine != other.displayLine) return false; if (showSubTitle != other.showSubTitle) return false; if (multiSummaryIndex != other.multiSummaryIndex) return false; return true }
    override fun hashCode(): Int { var result = startLabelIndex; result = 31 * result + videoList.hashCode(); result = 31 * result + itemId.hashCode(); result = 31 * result + isPage.hashCode(); result = 31 * result + (content?.hashCode() ?: 0); result = 31 * result + (subTitle?.hashCode() ?: 0); result = 31 * result + (snippet?.hashCode() ?: 0); result = 31 * result + (displayLine?.hashCode() ?: 0); result = 31 * result + showSubTitle.hashCode(); result = 31 * result + (multiSummaryIndex?.hashCode() ?: 0); return result }
    override fun toString(): String = "MarkdownWithMultiDocItem(startLabelIndex=${startLabelIndex}, videoList=${videoList}, itemId=${itemId}, isPage=${isPage}, content=${content}, subTitle=${subTitle}, snippet=${snippet}, displayLine=${displayLine}, showSubTitle=${showSubTitle}, multiSummaryIndex=${multiSummaryIndex})"
}
