/*
 * Sends link-mic API performance logs. Success and error reports are posted as tasks, while
 * reportFinish builds its parameter map on the spot and reports it with SAMPLE_1000.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting

object LinkmicPerfReporter {

    const val DEFAULT_CODE = 0

    @JvmStatic
    fun reportSuccess(startTime: Long, eventName: String, key: String, code: String) {
        PairUtils2.post(LinkMicPerfSuccessLogTask(eventName, startTime, key, code))
    }

    @JvmStatic
    fun reportError(startTime: Long, eventName: String, key: String, error: Throwable?) {
        // The error task takes startTime before eventName, the reverse of the success task's
        // order.
        PairUtils2.post(LinkMicPerfErrorLogTask(startTime, eventName, key, error))
    }

    @JvmStatic
    fun reportFinish(code: Int, eventName: String, key: String, startTime: Long, errorCode: String?) {
        val paramsMap = HashMap<String, String>()
        CommonParamsFiller.fill(null, paramsMap)

        paramsMap["source"] = eventName
        // startTime is stored unchanged as duration.
        paramsMap["duration"] = startTime.toString()
        paramsMap["logId"] = key
        // Compared after common params are filled; if neither key is present, null equals null and
        // is_anchor becomes 1.
        val isAnchor = if (paramsMap["anchor_id"] == paramsMap["user_id"]) {
            1
        } else {
            0
        }
        paramsMap["is_anchor"] = isAnchor.toString()
        paramsMap["error_code"] = code.toString()

        errorCode?.let {
            paramsMap["type"] = it
        }

        EventTracker18.report(
            "livesdk_linkmic_perf_api_finish",
            paramsMap,
            LiveLogSampleConfigSetting.SAMPLE_1000,
            true
        )
    }
}
