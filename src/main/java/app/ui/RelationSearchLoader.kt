/*
 * Starts a relation search on refresh: it logs the start, marks the view model as loading and
 * queries the search API, handing the outcome to RelationSearchConsumer.
 */
package app.ui

import Y.RelationSearchConsumer
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import kotlin.coroutines.Continuation

class RelationSearchLoader(
    val viewModel: RelationSearchVM,
    config: ListConfig
) : ListStateProvider<RelationSearchState, Map<String?, SearchResultData.SearchCount?>>(config) {
    override fun onRefresh(continuation: Continuation<Any?>) {
        // An empty keyword returns at once, without logging or changing state.
        if ((viewModel.keyword.value as String).length == 0) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The start is logged with the searchIndex from before the increment.
        RelationSearchTracker.logSearchStart(viewModel.enterFrom, currentTimeMillis, AsyncUninitialized, viewModel.searchIndex)
        viewModel.searchIndex += 1
        val searchId = viewModel.searchId
        viewModel.setState {
            copy(requestState = Loading())
        }
        val keyword = viewModel.keyword.value as String
        RelationSearchApiProvider.api.value.queryRelationSearchList(
            viewModel.getRelationData().relationType.value,
            keyword,
            searchId,
            FollowListFuzzySearch.get(),
            FollowListPartialMatching.get(),
            "",
            null
        ).run {
            // The query runs on the IO scheduler and is observed on the main one; the same
            // consumer class fills both subscribe slots, told apart by 1 and 2, each given the
            // start time and the continuation.
            subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                RelationSearchConsumer(currentTimeMillis, viewModel, continuation, 1),
                RelationSearchConsumer(currentTimeMillis, viewModel, continuation, 2)
            )
            return@run
        }
    }

    override fun onLoadMore(continuation: Continuation<Any?>, key: Any?) {
    }
}
