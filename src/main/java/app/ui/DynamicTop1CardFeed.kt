/*
 * Loads the Aweme list for a top-1 summary card in a search mix feed, with the layout mode and the
 * position matcher both taken from a dynamic card protocol. loadItems reads the single summary
 * card first and falls back to the multi-summary card. If an item is flagged as clicked and has a
 * sub title, it sorts a copy with a comparator built from the items that share that sub title. The
 * list is returned as an immutable copy, and loading more stays enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.NimbleDynamicCardProtocol
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AwS118S1100000_9

class DynamicTop1CardFeed(protocol: NimbleDynamicCardProtocol) : BaseAwemeLoader<IncrementalIdSource>() {
    private val layoutMode: ColumnLayoutMode
    private val loadMore = true
    private val positionFinder: DynamicCardPositionFinder

    init {
        layoutMode = protocol.layoutMode
        positionFinder = DynamicCardPositionFinder(protocol)
    }

    override fun getLayoutMode(): ColumnLayoutMode =
        layoutMode

    override fun createPager(): AwemeMatcher<IncrementalIdSource> =
        positionFinder

    override fun loadItems(sd: IncrementalIdSource, ty: StreamRoot): List<Aweme>? {
        // The safe cast makes any source that is not a SearchMixFeed give null instead of
        // throwing.
        val feed = sd as? SearchMixFeed ?: return null
        val card = feed.top1SummaryCard ?: feed.top1MultiSummary ?: return null
        val items = card.flattenAwemeList ?: return null

        // The item marked as clicked in the multi-summary card
        val selected = items.firstOrNull { SearchParamsHelper.getParam("multi_summary_click_flag", it.searchExtraParams) == "1" }
        val subTitle = SearchParamsHelper.getParam("multi_summary_sub_title", selected?.searchExtraParams) as String?
        val result = if (StringChecks.isNotEmpty(subTitle) && StringChecks.isNotEmpty(selected?.aid)) {
            val group = items.filter { SearchParamsHelper.getParam("multi_summary_sub_title", it.searchExtraParams) == subTitle }
            val mutable = ArrayList(items)
            MutableListHelper.sortWithComparator(mutable, AwS118S1100000_9(group, subTitle, 6), true)
            mutable
        } else {
            items
        }
        // The list is copied before it is made immutable, so it is detached from the card's own
        // list or the sorted ArrayList.
        return ListUtils.toImmutable(ListUtils.copy(result))
    }

    override fun shouldLoadMore(): Boolean =
        loadMore
}
