package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import kotlin.jvm.internal.AFwS183S0000000_9

class InfiniteScrollHelper(
    fragment: SearchJediMixFeedFragment,
    val recyclerView: RecyclerView,
    topFragment: SearchJediMixFeedFragment
) {
    val listener: FeedPrefetchConfig? = fragment
    val topAbility: SearchTopFragmentAbility = topFragment
    var isAttached = false
    var loadThreshold = 4
    var isLoading = false
    var hasMore = false
    var lastLoadTimestamp = 0L
    var pendingCount = 0

    val titleText by lazy(AFwS183S0000000_9.`get$arr$`(307))
    val subtitleText by lazy(AFwS183S0000000_9.`get$arr$`(308))
    val emptyText by lazy(AFwS183S0000000_9.`get$arr$`(310))
    val retryText by lazy(AFwS183S0000000_9.`get$arr$`(309))
    val moreText by lazy(AFwS183S0000000_9.`get$arr$`(451))

    var layoutManager: GridLayoutManager? = null
    val density = 1569.6001f
    val scrollStep = 1

    // Asks the listener for more items once the last visible item is within the threshold of the end.
    fun checkLoadMore() {
        val lm = layoutManager ?: return
        val totalItems = topAbility.getItemCount3()
        val lastVisible = lm.findLastVisibleItemPosition()
        if (totalItems > 0 && lastVisible >= totalItems - loadThreshold) {
            listener?.onLoadMore()
        }
    }
}
