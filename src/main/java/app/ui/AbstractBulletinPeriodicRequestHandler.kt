/*
 * Runs a time-boxed polling loop on the main dispatcher. `triggerRequest` sets the allowed window
 * and fills the report params. `startPolling` then launches one coroutine that waits, fetches and
 * hands each non-null result to the callback, until the window closes or `cancelPolling` stops it.
 * Nothing polls until `triggerRequest` sets a non-zero start time and `config.enable` equals 1.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AbstractBulletinPeriodicRequestHandler<RESPONSE_DATA> {

    abstract val config: BulletinPeriodicRequestConfig
    abstract val handlerName: String

    abstract val callback: ((response: RESPONSE_DATA) -> Unit)?
    abstract val fetcher: (suspend () -> RESPONSE_DATA?)?

    var startTime: Long = 0
    var lastRunTime: Long = 0
    var endTime: Long = 0

    var job: Job? = null

    val scope = CoroutineScope(Dispatchers.Main)

    abstract val params: MutableMap<String, String>

    fun triggerRequest(
        isAuthor: Int,
        isSubscribed: Int,
        startTime: Long,
    ) {
        if (!isEnabled()) {
            BulletinLogger.logBoard("$handlerName: PeriodicRequest is disable.")
            return
        }
        this.startTime = startTime
        // For example, start 1000 with total 60000 ends the window at 61000. A null total makes
        // the window end at the start itself.
        endTime = startTime + (config.syncTotalTime ?: 0L)

        params["is_author"] = "$isAuthor"
        // `is_subscribed` is reported only for non-authors, and only when it is not -1.
        if (isAuthor != 1 && isSubscribed != -1) {
            params["is_subscribed"] = "$isSubscribed"
        }

        BulletinCommentReporter.report("bulletin_board_auto_poll_trigger", params)
    }

    private fun isEnabled(): Boolean {
        return config.enable == 1
    }

    fun startPolling() {
        // 如果还在允许开启的时间范围内
        if (startTime != 0L && lastRunTime < endTime) {
            if (fetcher == null || callback == null) return
            if (!isEnabled()) return
            lastRunTime = System.currentTimeMillis()
            // 如果这次 Job 已经开启了，不再执行后续逻辑
            if (job != null && job!!.isCompleted == false && job!!.isCancelled == false) {
                BulletinLogger.logBoard("$handlerName Job is already running.")
                return
            }
            job = scope.launch {
                // Each pass waits before fetching, so the first fetch comes one interval after
                // launch. The window is checked only between passes, so the last fetch can land
                // after `endTime`.
                while (isActive && lastRunTime < endTime) {
                    BulletinLogger.logBoard("$handlerName: Job is Start.")
                    delay(config.syncInterval ?: 0L)
                    fetchOnce()
                    lastRunTime = System.currentTimeMillis()
                }
                BulletinLogger.logBoard("$handlerName Job is finish.")
            }
        }
    }

    suspend fun fetchOnce() {
        if (!isEnabled()) return
        BulletinCommentReporter.report("bulletin_board_auto_poll_fetch", params)
        // A null fetch result skips the callback.
        fetcher?.invoke()?.let { callback?.invoke(it) }
    }

    fun cancelPolling() {
        BulletinLogger.logBoard("$handlerName Job is cancel.")
        job?.cancel()
    }
}
