/*
 * Runs a strategy-center scene on the given params and copies its status, error and result fields
 * into the shared result map. The map is then posted to a callback on the main looper and tracked
 * as an event. When the run signals a problem and a setting enables this scene/strategy pair, it
 * also tracks the raw params with each listed path masked. run wraps runCheck in a trace section
 * and rethrows any throwable not judged ignorable.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.pipo.settings.PipoParamsCheckUploadRawJsonStrSettings
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData
import org.json.JSONObject

class ParamsCheckV2Task(
    val sceneHolder: ValueBox<PSPScene>,
    val strategy: String,
    val params: JSONObject,
    val resultMap: MutableMap<String, String>,
    val startTime: Long,
    val scene: String,
    val paths: List<String>?,
) : Runnable {

    val onResult: ((Map<String, String>) -> Unit)? = null

    fun runCheck() {
        CashierLogger.log("checkParamsV2 psp perform check")
        val result = TTMStrategyCenterManager.runScene(sceneHolder.element, strategy, TTMParamData(params))
        CashierLogger.log("checkParamsV2 psp result err: ${result?.error}")
        CashierLogger.log("checkParamsV2 psp result status code: ${result?.statusCode}")
        result?.statusCode?.also {
            // Records the status code's enum ordinal, not its name.
            resultMap["engine_run_scene_return_code"] = it.ordinal.toString()
        }
        // Set when there is an error message, when data is missing or not a map, when error_code
        // is missing, or when error_code is anything other than "0".
        var needUpload = false
        result?.error?.message?.also {
            resultMap["engine_run_scene_return_msg"] = it
            needUpload = true
        }
        (result?.data as? Map<String, Any?>)?.also { map ->
            CashierLogger.log("checkParamsV2 psp result: ${SerializeUtils.toJson(map)}")
            (map["case_id"] as? String)?.also {
                resultMap["case_id"] = it
            }
            (map["error_code"] as? String)?.also {
                resultMap["error_code"] = it
                if (it != "0") {
                    needUpload = true
                }
            } ?: run {
                needUpload = true
            }
            (map["error_msg"] as? String)?.also {
                resultMap["error_msg"] = it
            }
        } ?: run {
            needUpload = true
        }
        // Falls back to an empty string when the result, its config or its package info is
        // missing.
        resultMap["strategy_package_id"] = result?.let {
            it.config?.packageInfo()?.packageId ?: ""
        } ?: ""
        // The callback later receives this same map instance on the main thread; duration is added
        // after the post.
        BPEAHandler(Looper.getMainLooper()).post { onResult?.invoke(resultMap) }
        // Elapsed milliseconds as a string, for example a startTime of 1000 and a current time of
        // 1250 give "250".
        resultMap["duration"] = (System.currentTimeMillis() - startTime).toString()
        EventHelper.track("rd_pipo_params_v2_check_result", resultMap)
        val curScene = scene
        val curStrategy = strategy
        val curParams = params
        val curPaths = paths
        // The raw params are only uploaded for scene/strategy pairs enabled in the settings.
        if (needUpload && Result.runCatching {
                // An empty scene or strategy never matches an entry.
                if (curScene.isEmpty() || curStrategy.isEmpty()) {
                    return@runCatching false
                }
                // Falls back to DEFAULT when the settings lookup yields null; any exception in
                // this block makes the whole check false through getOrDefault.
                val enabledList = (SettingsManager.LIZLLL().LJIIIIZZ(
                    "pipo_params_check_upload_raw_json_str",
                    PipoParamsCheckUploadRawJsonStrSettings.EnabledModelList::class.java,
                    PipoParamsCheckUploadRawJsonStrSettings.DEFAULT
                ) as PipoParamsCheckUploadRawJsonStrSettings.EnabledModelList?
                    ?: PipoParamsCheckUploadRawJsonStrSettings.DEFAULT).enabledList
                if (enabledList.isNullOrEmpty()) {
                    return@runCatching false
                }
                // Enabled only when some entry matches both the scene and the strategy exactly.
                enabledList.any { it.scene == curScene && it.strategy == curStrategy }
            }.getOrDefault(false)
        ) {
            val rawParams = curParams.toJsonString()
            // Each path, with "/" escaped as "\/" to match slash escaping in the serialized
            // string, is replaced by "_osp_" plus its index; for example, paths [a/b, c] turn
            // "a\/b" into _osp_0 and "c" into _osp_1. The replacements run in order, so later
            // paths see earlier substitutions, and any failure yields an empty string.
            val paramsStr = Result.runCatching {
                (curPaths ?: emptyList())
                    .foldIndexed(rawParams) { index, acc, path ->
                        acc.replace(path.replace("/", "\\/"), "_osp_$index")
                    }
            }.getOrDefault("")
            EventHelper.track(
                "rd_pipo_general_debug",
                mapOf(
                    "EVENT_ORIGIN_FEATURE" to "TEMAI",
                    "item" to "params_check_v2_exp",
                    "value" to paramsStr
                )
            )
        }
    }

    override fun run() {
        SystraceApm.beginSection("ParamsCheckV2Handler@7bb.checkParamsV2\$1\$job\$1")
        try {
            runCheck()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed; the others propagate before the end section
            // below is reached.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        SystraceApm.endSection("ParamsCheckV2Handler@7bb.checkParamsV2\$1\$job\$1")
    }

}
