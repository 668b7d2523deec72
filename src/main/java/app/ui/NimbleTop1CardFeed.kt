/*
 * Loads the Aweme list for a top-1 summary card in a search mix feed, using a nimble card protocol
 * only to build the position matcher. Items come from the summary card, or from the multi-summary
 * card when the summary card is absent. When a clicked item carries a sub title, a copy is sorted
 * by a comparator built from the items in that sub-title group. The list is always laid out across
 * all columns and always allows loading more.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.search.pages.result.nimble.SearchNimbleCardBaseProtocol
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AwS118S1100000_9

class NimbleTop1CardFeed(protocol: SearchNimbleCardBaseProtocol) : BaseAwemeLoader<IncrementalIdSource>() {
    /**
     * The layout mode is fixed here rather than read from the protocol.
     */
    private val layoutMode = ColumnLayoutMode.ALL_COLUMNS
    private val loadMore = true
    private val positionFinder = NimbleCardPositionFinder(protocol)

    override fun getLayoutMode(): ColumnLayoutMode =
        layoutMode

    override fun createPager(): AwemeMatcher<SearchMixFeed> =
        positionFinder

    override fun loadItems(sd: IncrementalIdSource, ty: StreamRoot): List<Aweme>? {
        // This is a hard cast, so a source that is not a SearchMixFeed throws ClassCastException
        // instead of returning null.
        val feed = sd as SearchMixFeed
        val card = feed.top1SummaryCard ?: feed.top1MultiSummary ?: return null
        val items = card.flattenAwemeList ?: return null

        // The item marked as clicked in the multi-summary card
        val selected = items.firstOrNull { SearchParamsHelper.getParam("multi_summary_click_flag", it.searchExtraParams) == "1" }
        val subTitle = SearchParamsHelper.getParam("multi_summary_sub_title", selected?.searchExtraParams) as String?
        val result = if (StringChecks.isNotEmpty(subTitle) && StringChecks.isNotEmpty(selected?.aid)) {
            val group = items.filter { SearchParamsHelper.getParam("multi_summary_sub_title", it.searchExtraParams) == subTitle }
            val mutable = ArrayList(items)
            MutableListHelper.sortWithComparator(mutable, AwS118S1100000_9(group, subTitle, 5), true)
            mutable
        } else {
            items
        }
        // Both branches end in a fresh immutable copy.
        return ListUtils.toImmutable(ListUtils.copy(result))
    }

    override fun shouldLoadMore(): Boolean =
        loadMore
}
