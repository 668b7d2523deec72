/*
 * Builds the Aweme list for a top-1 summary card in a search mix feed, with a POV card protocol
 * supplying the position matcher. Items come from the summary card, or else from the multi-summary
 * card, flattened into one list. A copy is sorted by a comparator seeded with the group that
 * shares the clicked item's sub title, but only when both the sub title and the aid are present.
 * Layout is always all columns, and loading more is always on.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.search.pages.result.pov.SearchPovCardProtocol
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AwS118S1100000_9

class PovTop1CardFeed(protocol: SearchPovCardProtocol) : BaseAwemeLoader<IncrementalIdSource>() {
    private val layoutMode = ColumnLayoutMode.ALL_COLUMNS
    private val loadMore = true
    private val positionFinder = PovCardPositionFinder(protocol)

    override fun getLayoutMode(): ColumnLayoutMode =
        layoutMode

    override fun createPager(): AwemeMatcher<SearchMixFeed> =
        positionFinder

    override fun loadItems(sd: IncrementalIdSource, ty: StreamRoot): List<Aweme>? {
        // This is an unchecked cast, so a non-SearchMixFeed source fails with ClassCastException.
        val feed = sd as SearchMixFeed
        val card = feed.top1SummaryCard ?: feed.top1MultiSummary ?: return null
        val items = card.flattenAwemeList ?: return null

        // The item marked as clicked in the multi-summary card
        val selected = items.firstOrNull { SearchParamsHelper.getParam("multi_summary_click_flag", it.searchExtraParams) == "1" }
        val subTitle = SearchParamsHelper.getParam("multi_summary_sub_title", selected?.searchExtraParams) as String?
        val result = if (StringChecks.isNotEmpty(subTitle) && StringChecks.isNotEmpty(selected?.aid)) {
            val group = items.filter { SearchParamsHelper.getParam("multi_summary_sub_title", it.searchExtraParams) == subTitle }
            val mutable = ArrayList(items)
            MutableListHelper.sortWithComparator(mutable, AwS118S1100000_9(group, subTitle, 7), true)
            mutable
        } else {
            items
        }
        // The result is copied and wrapped as immutable in both branches.
        return ListUtils.toImmutable(ListUtils.copy(result))
    }

    override fun shouldLoadMore(): Boolean =
        loadMore
}
