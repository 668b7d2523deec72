/*
 * Relation search fragment that debounces typed text. For each input it refreshes a shared
 * MixSearchSource and maps the pages it observes into RelationSearchListItems, dropping filtered
 * users. Results are logged for exposure and then turned into a paged list on the main thread; any
 * error before that point becomes an empty list. loadCount counts the emissions since the latest
 * input, so the first-load steps run once per query. The disposable is cleared in onDestroy.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchCell
import com.ss.android.ugc.profile.business.ur.following.ui.assem.SelfFollowRelationSearchCell
import java.util.concurrent.TimeUnit

class RelationSearchPage : BaseRelationSearchFragment() {
    private val stateLazy = lazy {
        MixSearchSource(
            searchKey = ::searchKey,
            searchKeyword = ::searchKeyword,
            searchKeywordValue = ::searchKeywordValue
        )
    }
    /**
     * Reset to 0 for each new query and incremented for each emitted list; a value of 1 marks the
     * first result for the current text.
     */
    private var loadCount = 0
    override fun createPageLoaderSource(): BasePageSource<*> {
        return stateLazy.value
    }

    override fun onCreate() {
        // The debounce interval comes from the experiment config, and reading it forces the config
        // lookup.
        val disposable = searchInput.debounce(
            MixSearchConfigHolder.configLazy.value.remoteSearchDebounceMs,
            TimeUnit.MILLISECONDS
        )
        .subscribeOn(IoScheduler.io())
        .switchMap { text ->
            loadCount = 0
            // The trimmed text is used for display and matching, so " ab " and "ab" produce the
            // same items.
            val trimmedText = text.trim()
            // The refresh is called before observeState, so observation starts after the source
            // has been refreshed.
            stateLazy.value.refresh()
            (searchContent as TextValue).setText(trimmedText)
            stateLazy.value.observeState(this).map { page ->
                createRelationSearchListItems(trimmedText, page.toMixSearchResultList(trimmedText)).mapNotNull { (item, positions) ->
                    if (!stateLazy.value.isFiltered(item.user, searchKeyword())) {

                        // When logged in, the holder's value is overwritten for each kept user.
                        // After mapping three kept users, it holds the third user's relation info.
                        if (isLoggedIn()) {
                            val userInfo = searchVM2.followNotifyHolder
                            val user = item.user
                            userInfo.value = RelationUserInfo(relation = user.followStatus,userId = user.uid,secUserId = user.secUid)
                        }

                        RelationSearchListItem(
                            searchResultItem = item,
                            showReportButton = false
                        )
                    } else {
                        // Filtered users yield null and are removed by mapNotNull.
                        null
                    }
                }
            }.onErrorReturnItem(emptyList()) ?: Observable.just(emptyList())
        }
        .doOnNext {
            // The mix count is read at the moment each list is logged; a missing count is logged
            // as 0.
            val curCount = searchGlobalMetaState.get()?.mixCount
            recordSearchResultExposure(
                keyword = searchKeywordValue(),
                totalMixResultNum = curCount?.totalHit ?: 0,
                totalResultNum = it.size,
                pageSource = RELATION_SEARCH,
                searchKeyword = searchKeyword(),
                searchId = searchGlobalMetaState.get()?.logPb?.imprId ?: "",
                enterFrom = searchVM2.enterFrom
            )
        }
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn { _ ->
            emptyList()
        }
        .flatMap { list ->
            loadCount ++
            curItems = list
            // recordClosePage runs only on the first emission for a query.
            if (loadCount == 1) {
                recordClosePage()
            }
            // The empty list from the error fallback and an empty result both give the empty paged
            // list.
            if (list.isNullOrEmpty()) {
                Observable.just(emptyMixSearchPagedListA())
            } else {
                // A non-empty result becomes a paged list whose initial request size is the list
                // size, and whose loader re-emits the same list. For example, 5 items give
                // InitialRequest(5).
                Observable.just(
                    emptyList()
                ).toPagedListA(initialRequest = InitialRequest(list.size)) { request ,currentList ->
                    Observable.just(list)
                }
            }?: Observable.just(list)
        }
        .subscribe(
            { result ->
                if (loadCount == 1) {
                    // The first emission for each query marks the UI as loaded, even when the
                    // result is empty.
                    updateUIState(state = RelationSearchUiState.SUCCESS_LOADED)
                }
                // An empty result skips the reset, so the source keeps its previous items.
                if (result.isNotEmpty()) {
                    stateLazy.value.reset(result)
                }
                // The source is bound only on the first emission for each query; later emissions
                // only reset it.
                if (loadCount == 1) {
                    bindSource { stateLazy.value }
                }
            },
            {

            }
        )
        // Kept so that clear in onDestroy disposes the chain.
        searchStateHolder.add(disposable)
        // Binds the self-follow cell for the following tab and the general relation cell
        // otherwise.
        if (searchVM2.enterFrom == FollowTabType.FOLLOWING.mobString){
            bindCell(SelfFollowRelationSearchCell::class.java)
        } else{
            bindCell(RelationSearchCell::class.java)
        }

    }

    override fun onDestroy() {
        searchStateHolder.clear()
    }

}
