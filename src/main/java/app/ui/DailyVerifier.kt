/*
 * Runs the offline item verification task at most once per 24 hours, using a stored timestamp, and
 * reports zero through onFinish when it skips.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.math.abs

class DailyVerifier {

    private val logger by lazy {
        com.ss.android.ugc.aweme.common.Logger.getInstance("DailyVerifier")
    }

    fun verifyIfDue(onFinish: (count: Int) -> Unit) {
        val timeBenchBegin = MethodIDManager.LJI(202392)

        val now = System.currentTimeMillis()
        val lastUpdate = prefs.getLong("key_last_verify_timestamp", 0L)

        // 86400000 ms is 24 hours; abs also skips when the clock has moved back by less than a
        // day.
        val noNeed = abs(now - lastUpdate) < 86400000L

        if (noNeed) {
            logger.info("skip verify")
            onFinish(0)
            // The same flag decides this call on both return paths.
            if (timeBenchBegin) MethodIDManager.LJ()
            return
        }

        // The timestamp is saved before the task runs, so a failed run still waits a full day.
        prefs.putLong("key_last_verify_timestamp", now)
        val task = ItemInspectTask()
        task
            .subscribeOn(IoScheduler2.instance())
            .addObserver(IntCallbackRunnable(onFinish, task))
            .subscribe(
                { logger.info("verify finished") },
                { logger.error("verify error", it) }
            )
        if (timeBenchBegin) MethodIDManager.LJ()
    }
}
