/*
 * Extension that fills the history extra list on the IO dispatcher, then publishes it to
 * historyExtraListLiveData and clears isFetching. Any Exception publishes null instead, and also
 * clears isFetching.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.HistoryExtraInfo
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.viewmodel.SearchHistoryIconManagerVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchHistoryIconManagerVM.tryFetchHistoryExtraListData(
    needFetchList: List<SearchHistory>
) {
    TraceSection.begin("SearchHistoryIconManagerVM@b440.tryFetchHistoryExtraListData\$1")
    try {
        val resultList = mutableListOf<HistoryExtraInfo>()
        // The callee fills resultList in place. It is read only after withContext returns, back on
        // the caller's dispatcher.
        withContext(Dispatchers.IO) {
            fillHistoryExtraList(needFetchList, resultList)
        }
        historyExtraListLiveData.value = resultList
        isFetching = false
    } catch (e: Exception) {
        isFetching = false
        historyExtraListLiveData.value = null
    }
    TraceSection.end("SearchHistoryIconManagerVM@b440.tryFetchHistoryExtraListData\$1")
}
