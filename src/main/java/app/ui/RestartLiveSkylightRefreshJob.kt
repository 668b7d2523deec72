/*
 * Waits delayMillis inside an APM trace, then either calls scheduleAutoRefresh or asks the list
 * view model for a polling refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightLiveRefreshAssem

private suspend fun FeedSkylightLiveRefreshAssem.refreshSkylightDataAfterDelayForLive() {
    val apmScopeName = "FeedSkylightLiveRefreshAssem@c245.restartRefreshSkylightDataDelayJobForLive\$1"
    ApmAgent.traceBegin(
        apmScopeName
    )
    delay2(delayMillis)
    // While the toolbar is showing, no refresh is requested directly and scheduleAutoRefresh runs
    // instead.
    if (containerViewModel.value.isToolbarShowing()) {
        scheduleAutoRefresh()
    } else {
        listViewModel.value.requestRefresh(SkylightRefreshType.POLLING, "auto", true)
    }
    ApmAgent.traceEnd(apmScopeName)
}
