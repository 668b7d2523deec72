/*
 * Reports the page's first-frame performance event from the entry parameters, or reports a
 * business exception when the entry start time is missing or not positive. On the valid path it
 * first records the first-frame time on the process's ping anchor. It then logs one event whose
 * total_time is the first-frame time minus the start time. Every call ends by setting the
 * process-wide first-frame flag.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import org.json.JSONObject

// 页面首帧完成
fun mobTakoFirstFrame(enterParams: TakoEnterParams, firstFrameTime: Long, isSaf: Boolean) {
    val enterStartTime = enterParams.enterStartTime
    if (enterStartTime == null || enterStartTime <= 0) {
        Npth.reportBizException(
            "tako",
            IllegalArgumentException("enterStartTime empty"),
            "enterStartTime empty",
            mapOf("enter_from" to enterParams.enterFrom, "enter_method" to enterParams.enterMethod)
        )
    } else {
        TakoReportUtils.updatePingAnchor(enterParams.processId) {
            it.firstFrameEndTime = firstFrameTime
        }
        // For example, a start of 1000 and a first frame of 1450 give 450.
        val totalTime = firstFrameTime - enterStartTime
        // is_cold：进程内首次上报首帧时为true
        val isCold = !FirstFrameFlag.enabled
        val enterFrom = enterParams.enterFrom
        val enterMethod = enterParams.enterMethod
        val isFromSchema = enterParams.isFromSchema
        // Any screenType other than exactly "full_screen", null included, counts as half screen.
        val isHalfScreen = enterParams.screenType != "full_screen"
        val botId = enterParams.botInfo.botId.toString()
        val processId = enterParams.processId
        val logger = EventLoggerProvider.get()
        val params = JSONObject()
        params.put("total_time", totalTime)
        params.put("enter_from", enterFrom)
        params.put("enter_method", enterMethod)
        params.put("is_cold", isCold)
        params.put("is_from_schema", isFromSchema)
        params.put("is_half_screen", isHalfScreen)
        params.put("is_disclaimer", false)
        params.put("bot_id", botId)
        params.put("process_id", processId)
        params.put("is_saf", isSaf)
        logger.logEvent("tikbot_perf_page_first_frame", params)
    }
    FirstFrameFlag.enabled = true
}
