package app.ui

import org.json.JSONObject

/**
 * 广告额外信息上报辅助类
 *
 * 解析 log_extra JSON 字符串，提取广告相关信息并上报
 */
object AdExtraReporter {

    const val ZERO = 0

    /**
     * 上报广告额外信息
     *
     * 从广告数据中提取 log_extra，构建上报数据并发送
     *
     * @param data 广告数据，包含 log_extra、value 等字段
     * @return 广告额外信息的 Map，如果失败则返回 null
     */
    fun reportAdExtra(data: Map<String, String>?): HashMap<String, String>? {
        // Any Throwable, including malformed log_extra JSON, returns null, and then no time-cost
        // event is sent.
        return try {
            // 非空检查
            if (data == null) return null

            // 提取 log_extra 字段
            val logExtra = data["log_extra"] ?: return null

            // 构建上报数据
            val reportData = HashMap<String, String>().apply {
                put("ad_id", data["ad_id"] ?: "")
                put("creative_id", data["value"] ?: "")
                put("tag", "live_ad")
            }

            // 测量构建操作耗时
            val cost = ScreenInfo.measureCost {
                // 将 log_extra 中的字段合并到上报数据
                val json = JSONObject(logExtra)
                // Keys from log_extra overwrite ad_id, creative_id or tag when the names match.
                // Non-string values are stored as their string form.
                for (key in json.keys()) {
                    reportData[key] = json.optString(key)
                }
            }

            // 构建耗时上报数据
            val timeCostData = HashMap<String, String>().apply {
                put("tag", "ad_extra_map")
                put("time_cost", cost.toString())
                // This is the character count of the raw log_extra string, not its byte size.
                put("json_length", logExtra.length.toString())
            }

            // 发送上报
            CartReporter.reportEvent("rd_tiktokec_time_cost", timeCostData)

            reportData
        } catch (e: Throwable) {
            // 异常时静默失败，不影响主流程
            null
        }
    }
}
