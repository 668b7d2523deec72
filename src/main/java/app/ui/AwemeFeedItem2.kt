/*
 * Adapts one Aweme, its tag and its anchor info into a search card the adapter can show and diff.
 * Most other card attributes are fixed: not pinned or sticky, one-line layout, automatic ratio,
 * and no overlay, subtitle, extra info or counts. Identity in the diff goes through
 * AwemeItemComparator.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Wraps an Aweme into a [SearchCardContent] for use in the adapter.
 */
class AwemeFeedItem2(
    private val aweme: Aweme,
    tag: FeedItemTag,
    private val anchorInfo: AnchorInfo4
) : SearchCardContent {
    /**
     * The constructor tag is stored under the ItemTag type, and this property shadows the
     * parameter.
     */
    private val tag: ItemTag = tag
    private val sticky get() = false
    private val pinned get() = false

    override fun getAweme() = aweme
    override fun getAnchorInfo() = anchorInfo
    override fun getAnchorType(): AnchorType = AnchorTypes.DEFAULT
    override fun getTag() = tag
    override fun getOverlay(): ImageStyle2? = null
    override fun getRatio() = RatioMode.AUTO
    override fun isPinned() = pinned
    override fun isSticky() = sticky
    override fun getLayoutMode() = LayoutMode5.ONE_LINE
    override fun getSubtitle(): String? = null
    override fun getExtraInfo(): ActionLink? = null
    override fun getBadgeCount(): Int? = null
    override fun getFallbackCount(): Int? = null
    override fun getPlaceholderHeight(): Int? = null
    /**
     * Two cards count as the same item when they expose equal Awemes, even if their tag or anchor
     * differ.
     */
    override fun areItemTheSame(newItem: DiffItem2?): Boolean =
        AwemeItemComparator.isSameAweme(this, newItem)

    /**
     * This class defines no equals, so contents match only when newItem is this same instance.
     */
    override fun areContentsTheSame(newItem: DiffItem2?): Boolean =
        newItem == this

    override fun getChangePayload(newItem: DiffItem2?): Any? = null
}
