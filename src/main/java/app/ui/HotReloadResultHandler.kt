/*
 * Handles a hot-reload task result by either asking the manager's callback to reload or logging a
 * failure reason through the manager. The params map is mutated here and the same instance goes to
 * the callback, so keys set here reach the reload. With a response, error_code and need_reload
 * choose between reload and failure 102. Without one, an optional fallback reload is built from
 * the constructor's json before failure 103 is logged.
 */
package app.ui

import com.bytedance.pitaya.api.bean.PTYError
import com.ss.android.ugc.aweme.feed.util.LiveHotReloadCepManager
import org.json.JSONObject

/**
 * 热更新结果处理器：上报回包状态 → 按结果执行热更新回调或上报失败原因
 */
class HotReloadResultHandler(
    val params: MutableMap<String, String>,
    val manager: LiveHotReloadCepManager,
    val trigger: String,
    val json: JSONObject
) : TaskResultCallback {
    /**
     * 处理任务结果：
     * 1. 上报 step 状态 4
     * 2. 有回包: 校验 code/needReload → 提取数组 → 补全参数 → 执行热更新回调，否则上报失败原因 102
     * 3. 无回包: 根据 errorHandle 配置降级处理，并上报失败原因 103
     */
    override fun onResult(r: PitayaTaskResult) {
        // Sent before any branch, so every result reports step 4.
        HotUpdateReporter.reportStep(4, params)
        val obj = r.response
        if (obj != null) {
            val str = params
            // Missing fields read as -1 and false, so an incomplete response takes the failure
            // branch.
            val code = obj.optInt("error_code", -1)
            val needReload = obj.optBoolean("need_reload", false)
            val reason: String?
            if (code == 99999 && needReload) {
                val errorType = str["group_error_type"]
                val types = JsonStrings.stringsOf(JsonArrayParser.parse(obj.optString("hot_reload_queue_types"))) as ArrayList<String>
                val lives = JsonStrings.stringsOf(JsonArrayParser.parse(obj.optString("hot_reload_lives"))) as ArrayList<String>
                // Fills group_error_type only when absent: "1200" if any queue type is empty or
                // "0", otherwise null.
                if (errorType == null) {
                    (str as MutableMap<String, String?>)["group_error_type"] = if (types.contains("") || types.contains("0")) "1200" else null
                }
                // An existing value wins; otherwise the lives count is used, e.g. three ids give
                // "3".
                if (!str.containsKey("to_replace_size")) {
                    str["to_replace_size"] = lives.size.toString()
                }
                str["reload_link"] = "1"
                manager.callback.onReloadRequired(obj, str, types, lives)
                return
            } else {
                val error: PTYError? = r.error
                val errCode = error?.code
                // Example: error_code 5 with error code 7 gives "5_7"; with no error code the
                // reason is just "5".
                reason = if (error != null && errCode != null) {
                    val builder = StringBuilder()
                    builder.append(code)
                    builder.append('_')
                    builder.append(errCode)
                    builder.toString()
                } else {
                    code.toString()
                }
                manager.logFailReason(str, 102, reason)
                return
            }
        }
        val trigger = trigger
        val json = json
        val params = params
        val cep = CardCepConfigHolder.getConfig()
        // Fallback needs bit value 2 set in errorHandle and the exact trigger string
        // "delte_trigger".
        val shouldFallback = (cep.errorHandle and 2) == 2
        if (shouldFallback && trigger == "delte_trigger") {
            val types = JsonStrings.stringsOf(JsonArrayParser.parse(json.optString("slate_group_type"))) as ArrayList<String>
            val lives = JsonStrings.stringsOf(JsonArrayParser.parse(json.optString("live_feed_list"))) as ArrayList<String>
            val size1 = types.size
            val size2 = lives.size
            val index = json.optInt("replace_index")
            // The index must fit both lists; e.g. 5 types, 4 lives and replace_index 2 give
            // sublists of 3 and 2, so to_replace_size becomes "2". An out-of-range index skips the
            // reload, and a missing replace_index reads as 0.
            if (index >= 0 && index <= size1 && index <= size2) {
                val subTypes = types.subList(index, size1)
                val subLives = lives.subList(index, size2)
                if (!params.containsKey("to_replace_size")) {
                    params["to_replace_size"] = subLives.size.toString()
                }
                params["reload_link"] = "5"
                manager.callback.onReloadRequired(json, params, subTypes, subLives)
            }
        }
        // Failure 103 is logged even after a fallback reload; the reason is the error code, or "0"
        // when there is no error.
        val error = r.error
        val code = error?.code
        val reason = (if (error != null) code else 0).toString()
        manager.logFailReason(params, 103, reason)
    }
}
