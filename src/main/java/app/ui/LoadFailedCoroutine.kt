/*
 * Sends a MixSearchEvent built from the callback's searchId, its errorCode and the fixed value 25
 * to the assem view model's eventFlow, bracketed by trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem

suspend fun loadFailedCoroutine(
    assem: MultiSparkItemAssem,
    itemLoadCallback: ItemLoadCallback
) {
    TraceLogger.begin("MultiSparkItemAssem@20e7.bindData\$1\$itemLoadCallback\$1\$onLoadFailed\$1")
    assem.viewModel.eventFlow.send(MixSearchEvent(itemLoadCallback.searchId, itemLoadCallback.errorCode, 25))
    TraceLogger.end("MultiSparkItemAssem@20e7.bindData\$1\$itemLoadCallback\$1\$onLoadFailed\$1")
}
