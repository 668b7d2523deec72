package Y

import app.ui.AdCacheManager
import app.ui.AdReportHelper
import app.ui.AdRequestHolder
import app.ui.EventContext3
import app.ui.EventLogger19
import app.ui.EventParams15
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import kotlin.jvm.internal.AFwS244S0000000_16

/**
 * RewardAdCacheManager / GmtRewardAdCacheManager 按固定间隔并发请求的任务
 */
class ARunnableS4S1201000_16(var params: Any, var target: Any, var index: Int, var requestKey: String, val mode: Int) : Runnable {

    companion object {
        @JvmStatic
        fun runRequestWithFixedInterval(task: ARunnableS4S1201000_16) {
            TraceLogger.begin("RewardAdCacheManager@34ce.concurrentRequestWithFixedInterval\$1")
            try {
                task.requestWithFixedInterval()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("RewardAdCacheManager@34ce.concurrentRequestWithFixedInterval\$1")
        }

        @JvmStatic
        fun runRequestGmtWithFixedInterval(task: ARunnableS4S1201000_16) {
            TraceLogger.begin("GmtRewardAdCacheManager@e95.concurrentRequestWithFixedInterval\$1")
            try {
                task.requestGmtWithFixedInterval()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("GmtRewardAdCacheManager@e95.concurrentRequestWithFixedInterval\$1")
        }
    }

    override fun run() {
        when (mode) {
            0 -> {
                runRequestWithFixedInterval(this)
                return
            }
            1 -> {
                runRequestGmtWithFixedInterval(this)
                return
            }
        }
    }

    override fun toString(): String {
        return "" + mode + "_" + super.toString()
    }



    fun requestWithFixedInterval() {
        var eventId = (params as HashMap<*, *>).get("task_id") as String?
        if (eventId == null) {
            eventId = ""
        }
        (EventLogger19.logRequest(index, target as EventParams15, eventId))
        AdRequestHolder.request(requestKey, target as EventParams15, params as HashMap<String, Any>, AFwS244S0000000_16.`get$arr$`(335))
    }

    fun requestGmtWithFixedInterval() {
        var eventId = (params as HashMap<*, *>)["task_id"] as String?
        if (eventId == null) {
            eventId = ""
        }
        (target as EventContext3).let {
            AdReportHelper.logRequest(index, it, eventId)
        }
        (target as EventContext3).let {
            AdCacheManager.request(requestKey, it, params as HashMap<String, Any>, AFwS244S0000000_16.`get$arr$`(548))
        }
    }

}
