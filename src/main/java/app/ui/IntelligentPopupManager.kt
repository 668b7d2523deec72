/*
 * Runs the permission_trigger script on a named Pitaya core to decide whether a popup should be
 * shown, then reports the outcome. checkPopupEnabled checks the enable flag from
 * IntelligentPopupConfig and launches runPopupTask. runPopupTask turns the callback-based
 * doRunPopupTask into a suspending call and maps its ResultData to exactly one reportPopupResult
 * call. reportPopupResult tracks the intelligent_popup_result event and then passes the decision
 * to the caller's callback on the main thread. Each error path reports true, so failures fall back
 * to showing the popup.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.bytedance.pitaya.api.mutilinstance.HostSetupWatcher
import com.bytedance.pitaya.api.mutilinstance.PreHostSetupWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 智能弹窗 Manager
 * 负责 Pitaya 脚本运行和结果上报
 */
object IntelligentPopupManager {

    /**
     * Name of the core that doRunPopupTask fetches from PitayaCoreFactory.
     */
    val pitayaCoreName by lazy { buildString { append("pitaya_core_") } }
    val pitayaHostSetupKey by lazy { buildString { append("pitaya_host_setup_") } }

    /**
     * 检查是否需要初始化 Pitaya 核心
     */
    fun shouldInitPitaya(): Boolean {
        logTrace { "shouldInitPitaya: check start" }
        val needInit = IntelligentPopupConfig.getConfig().run {
            // True only when the config asks for early init and neither the pre-host setup nor the
            // host setup has been reported yet.
            tryInitPitayaBeforeProcess && !PreHostSetupWatcher.isPreHostSetup() && !HostSetupWatcher.isHostSetup()
        }
        return needInit
    }

    /**
     * 检查智能弹窗是否启用，启用时在协程中运行 Pitaya 任务
     */
    fun checkPopupEnabled(
        activity: Context?,
        params: GuideOutPushParam,
        callback: (Boolean) -> Unit
    ) {
        logTrace { "checkPopupEnabled: params=$params" }
        val config = IntelligentPopupConfig.getConfig()
        // When the feature is disabled, the callback gets true at once and no result event is
        // tracked.
        if (!config.enable) {
            logTrace { "checkPopupEnabled: feature disabled" }
            callback(true)
            return
        }

        // A lifecycle-aware context ties the task to its lifecycleScope, so it is cancelled with
        // that lifecycle. Any other or null context gets a fresh IO scope that nothing cancels.
        val scope = (activity as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.IO)

        scope.launch(Dispatchers.IO) {
            runPopupTask(params, callback)
        }
        logTrace { "checkPopupEnabled: task launched" }
    }

    /**
     * 运行智能弹窗 Pitaya 任务
     */
    suspend fun runPopupTask(
        params: GuideOutPushParam,
        callback: (Boolean) -> Unit
    ) {
        logTrace { "runPopupTask: start" }

        try {
            val result = withContext(Dispatchers.IO) {
                // suspendCoroutine waits until Pitaya answers through onResult. A second resume on
                // the same continuation throws IllegalStateException.
                suspendCoroutine<ResultData> { cont ->
                    doRunPopupTask(params) { cont.resume(it) }
                }
            }

            // A script result is read from data.params. For example,
            // {"is_show":true,"pitaya_trace_id":"t1"} reports true with trace t1. If data or
            // params is missing, it reports false with trace backup_trigger.
            if (result.shouldShow) {
                val showResult = result.data?.params
                    ?.let { JSONObjectProtectorUtils.getBoolean(it, "is_show") }
                    ?: false
                logTrace { "runPopupTask: showResult=$showResult" }

                val traceId = result.data?.params
                    ?.let { JSONObjectProtectorUtils.getString(it, "pitaya_trace_id") }
                    ?: "backup_trigger"
                reportPopupResult(params, showResult, traceId, callback = callback)
            } else if (result.error != null) {
                log { "runPopupTask: pitaya error=${result.error}" }
                reportPopupResult(params, true, error = result.error, callback = callback)
            } else {
                log { "runPopupTask: pitaya no plugin" }
                // When neither shouldShow nor error is set, a null packageName is tagged
                // no_package and any other case is tagged unknown.
                val errorMsg = if (result.packageName == null) "no_package" else "unknown"
                reportPopupResult(params, true, errorMsg = errorMsg, callback = callback)
            }
        } catch (e: Exception) {
            // Any exception, including failures inside doRunPopupTask, falls back to showing. A
            // null message adds no error_msg.
            log { "runPopupTask: exception=${e.message}" }
            reportPopupResult(params, true, errorMsg = e.message, callback = callback)
        }
    }

    /**
     * 执行 Pitaya 任务
     */
    fun doRunPopupTask(params: GuideOutPushParam, onResult: (ResultData) -> Unit) {
        // Payload read by the permission_trigger script: the trigger and the panel type.
        val triggerParams = JSONObject().apply {
            put("trigger", params.trigger)
            put("popup_up_type", params.panelType)
        }

        // The result comes back asynchronously through PopupTaskCallback, which is given onResult.
        val core = PitayaCoreFactory.getCore(pitayaCoreName)
        core.runTask(
            "permission_trigger",
            PTYTaskData(triggerParams),
            PTYTaskConfig(false, null, -1f),
            PopupTaskCallback(onResult),
        )
    }

    /**
     * 上报弹窗结果
     */
    suspend fun reportPopupResult(
        params: GuideOutPushParam,
        isShow: Boolean,
        pitayaTraceId: String? = "backup_trigger",
        error: PTYError? = null,
        errorMsg: String? = null,
        callback: (Boolean) -> Unit
    ) {
        // is_show is encoded as "1" or "0". The other values are passed as they are and may be
        // null.
        val metaData = mutableMapOf(
            "is_show" to if (isShow) "1" else "0",
            "pitaya_trace_id" to pitayaTraceId,
            "pop_up_type" to params.panelType,
            "trigger" to params.trigger,
            "enter_from" to params.enterFrom,
            "enter_method" to params.enterMethod,
        )
        // A PTYError contributes its code, sub-code, summary and domain; a null summary or domain
        // is written as an empty string. A non-empty errorMsg is written to error_msg.
        error?.let {
            metaData["error_code"] = it.code.toString()
            metaData["error_sub_code"] = it.subCode.toString()
            metaData["error_msg"] = it.summary ?: ""
            metaData.put("error_domain", it.domain ?: "")
        } ?: run {
            if (!errorMsg.isNullOrEmpty()) {
                metaData["error_msg"] = errorMsg
            }
        }
        EventTracker.trackEventAll("intelligent_popup_result", metaData)

        // The event is tracked first, then the callback runs on Main with isShow, so the caller
        // may touch UI there.
        withContext(Dispatchers.Main) {
            callback(isShow)
        }
    }

    fun log(block: () -> String) {
        // Evaluates the message and writes it under the intelligent_popup tag.
        Logger.log("intelligent_popup", block())
    }

    // 仅对消息求值，不输出日志
    fun logTrace(block: () -> String) {
        block()
    }
}
