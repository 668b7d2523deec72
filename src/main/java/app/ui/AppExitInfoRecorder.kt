/*
 * Picks the most relevant process exit record for this app on API 30 and above and writes its
 * fields into a caller-supplied log map. The first record found is cached in recorded and
 * recordedInfo, so later calls copy that same record without querying ActivityManager again. If no
 * record matched, nothing is cached and the next call queries again.
 */
package app.ui

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build

object AppExitInfoRecorder {

    @JvmField
    var recorded: Boolean = false

    @JvmField
    var recordedInfo: ApplicationExitInfo? = null

    @JvmStatic
    fun recordExitInfo(context: Context?, logMap: MutableMap<String, String>) {
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        if (recorded) {
            recordedInfo?.let { writeExitInfo(it, logMap) }
            return
        }
        // Without a context, and in the catch block below, reason is "-1" and the description says
        // why. Nothing is cached in either case, so a later call retries.
        if (context == null) {
            logMap["app_exit_reason"] = "-1"
            logMap["app_exit_description"] = "context is null"
            return
        }
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Pid 0 asks for records from any process of the package, at most 12 of them.
            val exitInfos = activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 12)
            val recentRecordedTime = LiveSettings.exitRecordTime.getValue()
            var latestExitInfo: ApplicationExitInfo? = null
            // With a recorded time, take the exit closest after it; otherwise take the most recent exit.
            if (recentRecordedTime > 0) {
                // Example: with a recorded time of 1000 and exits at 900, 1050 and 1200, the exit
                // at 900 is dropped, and the gaps of 50 and 200 pick 1050. The process-name check
                // leaves out the app's other processes, whose names differ from the package name.
                latestExitInfo = exitInfos.filter {
                    it.timestamp >= recentRecordedTime && it.processName == context.packageName
                }.minByOrNull { it.timestamp - recentRecordedTime }
            } else {
                latestExitInfo = exitInfos.filter {
                    it.processName == context.packageName
                }.maxByOrNull { it.timestamp }
            }
            if (latestExitInfo != null) {
                recorded = true
                recordedInfo = latestExitInfo
                writeExitInfo(latestExitInfo, logMap)
            }
        } catch (throwable: Throwable) {
            logMap["app_exit_reason"] = "-1"
            logMap["app_exit_description"] = throwable.localizedMessage ?: ""
            Logger.logException("GoLiveExitExceptionRecord", throwable)
        }
    }

    @JvmStatic
    fun writeExitInfo(info: ApplicationExitInfo, logMap: MutableMap<String, String>) {
        // Checked again because this public method can be called directly, not only from
        // recordExitInfo.
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        logMap["app_exit_reason"] = info.reason.toString()
        logMap["app_exit_description"] = (info.description ?: "")
        logMap["app_exit_timestamp"] = info.timestamp.toString()
        logMap["app_exit_process_importance"] = info.importance.toString()
        logMap["app_exit_pss"] = info.pss.toString()
        logMap["app_exit_rss"] = info.rss.toString()
        logMap["app_exit_info"] = info.toString()
    }

}
