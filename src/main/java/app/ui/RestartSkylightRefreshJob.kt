/*
 * Waits delayMillis inside an APM trace, then starts the refresh job if flagPending is set,
 * otherwise requests an automatic polling refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

private suspend fun FeedSkylightListViewModel.refreshSkylightDataAfterDelay() {
    val apmScopeName = "FeedSkylightListViewModel@458.restartRefreshSkylightDataDelayJob\$1"
    ApmAgent.traceBegin(
        apmScopeName
    )
    delay2(delayMillis)
    if (flagPending) {
        startRefreshJob()
    } else {
        requestRefresh(SkylightRefreshType.POLLING,"auto")
    }
    ApmAgent.traceEnd(apmScopeName)
}
