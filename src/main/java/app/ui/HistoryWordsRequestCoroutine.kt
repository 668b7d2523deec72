/*
 * Turns a list of search histories into one JSON request, calls the history words API and appends
 * one extra-info entry per response item to the caller's resultList. Items in the first
 * defaultShowCount positions and items after them are counted separately. Once either count of
 * items with a subtitle and an eligible word passes its HistoryWordFilter limit, items are cut
 * down to their icon type. The trace section opened at the start is closed just before returning.
 */
package app.ui

import android.util.Log

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.discover.model.UserIntentExtra
import com.ss.android.ugc.aweme.search.model.HistoryExtraInfo
import com.ss.android.ugc.aweme.search.model.HistoryListDataResponse
import com.ss.android.ugc.aweme.search.model.RichHisInfo
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.aweme.search.pages.middlepage.core.repo.HistoryWordsApi
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.model.HistoryIntentInfoParams
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.model.HistoryListDataRequestParams
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.model.HistoryListParams

import java.util.Collections

suspend fun fillHistoryExtraList(needFetchList: List<SearchHistory>, resultList: MutableList<HistoryExtraInfo>): Int {
    TraceSection.begin("SearchHistoryIconManagerVM@b440.tryFetchHistoryExtraListData\$1\$1")
    // Each history becomes one HistoryListParams holding its keyword and a single intent entry. A
    // sug_user_id in searchExtraParams becomes the UserIntentExtra; otherwise that entry is null.
    val requestParams = needFetchList.map { info ->
                    val userIntentExtra = info.searchExtraParams
                        ?.get("sug_user_id")
                        ?.let { UserIntentExtra(it) }
                    HistoryListParams(
                        info.keyword,
                        Collections.singletonList(
                            HistoryIntentInfoParams(
                                info.historySearchIntentType,
                                userIntentExtra
                            )
                        )
                    )
                }.let {
                    // The whole list is serialized into one JSON string, which is then wrapped in
                    // the request params.
                    GsonProtectorUtils.toJson(GsonHolder3.jsonParseGson, it)
                }.let {
                    HistoryListDataRequestParams(it)
                }
    // A null historyList is sent as empty.
    val response: HistoryListDataResponse =
        HistoryWordsApi.apiLazy.value.getSearchHistory(requestParams.historyList.orEmpty())
    var defaultWordCount = 0
    var expandedWordCount = 0
    response.data?.forEachIndexed { index, item ->
        var extraInfo = item
        // Only default-range items with a non-null subtitle and an eligible word raise the count.
        // With a limit of 2, the third such item brings the count to 3, and 3 > 2 cuts it.
        val overDefaultLimit = if (index < HistoryShowCount.defaultShowCount()) {
            if (extraInfo.richHisInfo?.subTitle != null && HistoryWordFilter.isEligibleWord(extraInfo.word)) {
                defaultWordCount++
            }
            // The count never drops, so once it passes the limit every later default-range item is
            // cut too, qualifying or not.
            defaultWordCount > HistoryWordFilter.limitConfigLazy.value.defaultWordsCount
        } else {
            false
        }
        // Expanded-range items use their own counter and limit, starting from zero at index
        // defaultShowCount.
        val overExpandedLimit = if (index >= HistoryShowCount.defaultShowCount()) {
            if (extraInfo.richHisInfo?.subTitle != null && HistoryWordFilter.isEligibleWord(extraInfo.word)) {
                expandedWordCount++
            }
            expandedWordCount > HistoryWordFilter.limitConfigLazy.value.expandedWordsCount
        } else {
            false
        }
        // Words beyond the limit keep only the icon type of their rich info
        if (overExpandedLimit || overDefaultLimit) {
            extraInfo = HistoryExtraInfo(
                extraInfo.word,
                extraInfo.richHisInfo?.let { RichHisInfo(it.iconType, null, null, null) }
            )
        }
        // Every item is added in response order, cut or not; a null data list adds nothing.
        resultList.add(extraInfo)
    }
    // Logs the full response, and the Int that Log.d returns becomes the function's result.
    val result = Log.d("dev-history-request", "responseData = $response")
    TraceSection.end("SearchHistoryIconManagerVM@b440.tryFetchHistoryExtraListData\$1\$1")
    return result
}
