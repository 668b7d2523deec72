/*
 * A relation search fragment that turns typed text into mix search list items and feeds them to a
 * shared MixSearchSource. onCreate builds one Rx chain with these steps: each new input switches
 * to a fresh result stream, filtered users are dropped, exposure is recorded, and then on the main
 * thread the source is reset and bound. The chain's disposable lives in searchStateHolder.
 * onDestroy clears it and stops the plugin service.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mixsearch.IMixSearchService
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchCell
import com.ss.android.ugc.profile.business.ur.following.ui.assem.SelfFollowRelationSearchCell

class MixSearchPage :  BaseRelationSearchFragment() {
    /**
     * Used with safe calls, so start and stop are skipped when the service is null.
     */
    private val mixSearchService = pluggableSpi(IMixSearchService::class.java)
    /**
     * Created once on first use and shared by the page loader source, the filtering and the
     * resets, so all of them work on the same instance.
     */
    private val stateLazy = lazy {
        MixSearchSource(
            searchKey = ::searchKey,
            searchKeyword = ::searchKeyword,
            searchKeywordValue = ::searchKeywordValue
        )
    }
    override fun createPageLoaderSource(): BasePageSource<*> {
        return stateLazy.value
    }



    override fun onCreate() {
        // switchMap drops the stream for the previous text when new text arrives, so results for
        // older input are not emitted.
        val disposable = searchInput.switchMap { text ->
            tryListenerMixSearchWaveform(name = text, pageSource = FOR_YOU_PAGE_NAME, searchKeyword = searchKeyword())
            (searchContent as TextValue).setText(text)
            // Blank text gives an empty list at once and makes no request.
            if (text.isBlank()) {
                Observable.just(emptyList<MixSearchListItem>())
            } else {
                // If observeState yields null, the elvis fallback below emits an empty list;
                // stream errors also become an empty list.
                val mixSearchFlow = requestMixSearchResultFlow(text).observeState(this)
                mixSearchFlow?.map { mixSearchResult ->
                    val userList = mixSearchResult.toMixSearchResultList(text)
                    userList.mapNotNull { (item, positions) ->
                        val user = item.user
                        // Users filtered for the current keyword map to null and are removed by
                        // mapNotNull.
                        if (stateLazy.value.isFiltered(user, searchKeyword())){
                            null
                        } else {
                            MixSearchListItem(
                                resultItem = item,
                                showReportButton = false
                            )
                        }
                    }
                }?.onErrorReturnItem(emptyList()) ?: Observable.just(emptyList())
            }
        }.doOnNext {
            // Runs for every emitted list, including empty ones, before the switch to the main
            // thread. A missing total count is logged as 0.
            recordSearchResultExposure(
                keyword = searchKeywordValue(),
                totalMixResultNum = searchCountRespEntity.get() ?: 0,
                totalResultNum = it.size,
                pageSource = FOR_YOU_PAGE_NAME,
                searchKeyword = searchKeyword(),
                searchId = searchGlobalMetaState.get()?.logPb?.imprId ?: "",
                enterFrom = searchVM2.enterFrom
            )
        }.observeOn(AndroidSchedulers.mainThread()).flatMap { list ->
            if (searchVM2.enterFrom == FollowTabType.FOLLOWING.mobString) {
                // From the following tab, the items go into the source unchanged.
                stateLazy.value.reset(list)
                bindSource { stateLazy.value }
            } else {
                // Other entry points reshape the items through createMixSearchList before the
                // reset.
                val mixSearchList = createMixSearchList(list)
                stateLazy.value.reset(mixSearchList)
                bindSource { stateLazy.value }
            }
            // Called on the main thread after the source has been reset and bound.
            tryInvokeMixSearchWaveform(
                name = (searchStateHolder as EditTextValue).getText(),
                pageSource = FOR_YOU_PAGE_NAME,
                searchKeyword = searchKeyword(),
                searchCountEntity = null
            )
            // Re-emits the list unchanged; the subscriber ignores both values and errors.
            Observable.just(list)
        }.subscribe(
            { resultList ->

            },
            { _ ->

            }

        )
        // Kept so that clear in onDestroy disposes the chain.
        searchStateHolder.add(disposable)
        // Uses the same entry-point check as the flatMap to choose which cell class to bind.
        if (searchVM2.enterFrom == FollowTabType.FOLLOWING.mobString){
            bindCell(SelfFollowRelationSearchCell::class.java)
        } else{
            bindCell(RelationSearchCell::class.java)
        }
        mixSearchService?.start()
    }

    override fun onDestroy() {
        // Disposes the search chain before the service is stopped.
        searchStateHolder.clear()
        mixSearchService?.stop()
    }

}
