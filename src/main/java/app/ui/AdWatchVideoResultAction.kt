/*
 * Handles the outcome of a watch-video task report. When ad engagement is on and the report
 * failed, it first passes the extra-param fields to the ad service. It then runs the trigger's
 * failure or success callback, delayed to one second after startTime if needed, and calls
 * setAdMuted with false,false after a failure and true,true after a success.
 */
package app.ui

import com.bytedance.incentive.taskevent.watchvideo.AdWatchVideoTaskTrigger
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AdWatchVideoResultAction(
    private val trigger: AdWatchVideoTaskTrigger,
    private val startTime: Long
) : Function1<ReportResultData, Unit> {

    override fun invoke(report: ReportResultData) {
        val runnable: Runnable

        // With ad engagement, a failed report is passed to the ad service before the result is
        // handled. Missing fields default to "", -1 and 0.
        if (trigger.adEngagement && report.taskEventResponse == null) {
            val info = trigger.findExtraParam()
            if (info != null) {
                val taskId = info.taskId ?: ""
                val completedTimes = info.completedTimes ?: -1
                val engagementType = info.engagementType ?: 0
                pluggableSpi(IIncentiveAdService::class.java)?.onAdFailed(completedTimes, engagementType, taskId)
            }
        }

        // Handle the result no earlier than one second after startTime
        val delay = 1000L - System.currentTimeMillis() + startTime
        if (report.taskEventResponse == null) {
            runnable = Runnable { trigger.onReportFailed() }
            // Example: startTime 10000 and now 10300 give a delay of 700, so the callback is
            // posted; now 11500 gives -500, so it runs at once.
            if (delay >= 0) {
                HandlerUtils.postDelayed(delay, trigger.handler, runnable)
            } else {
                runnable.run()
            }
            pluggableSpi(IIncentiveAdService::class.java)?.setAdMuted(false, false)
        } else {
            runnable = Runnable { trigger.onReportSucceeded(report) }
            if (delay >= 0) {
                HandlerUtils.postDelayed(delay, trigger.handler, runnable)
            } else {
                runnable.run()
            }
            // Both branches pass a delay of exactly 0 to postDelayed rather than running inline.
            pluggableSpi(IIncentiveAdService::class.java)?.setAdMuted(true, true)
        }
    }
}
