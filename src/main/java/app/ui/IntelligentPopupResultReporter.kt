/*
 * Builds and tracks the server_intelligent_popup_result event for the popup instance at the
 * config's currentIndex, then passes the show decision and whether the server responded to the
 * caller. A server response adds is_show and final_score; no response adds do_backup_frequency
 * from IntelligentPopupConfig instead. The callback runs on the calling thread.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauth.intelligent.IntelligentPopupHelper
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 智能弹窗结果上报器
 * 负责上报服务端弹窗结果
 */
object IntelligentPopupResultReporter {

    /**
     * 上报服务端弹窗结果
     *
     * 事件：server_intelligent_popup_result
     */
    fun reportServerPopupResult(
        config: UnifiedAuthPopupConfig,
        isShow: Boolean?,
        serverRespond: Boolean,
        pitayaTraceId: String?,
        finalScore: Float?,
        errorMsg: String?,
        timeConsuming: Long,
        callback: (Boolean, Boolean) -> Unit
    ) {
        IntelligentPopupHelper.trace { "reportServerPopupResult: config=$config" }

        // 获取当前实例的 panelType
        val panelType = config.popupInstances?.takeIf { it.isNotEmpty() && config.currentIndex < it.size }
            ?.let { ListProtector.get(it, config.currentIndex) }?.panelType

        // pop_up_type comes from the instance at currentIndex. It is null when the list is null or
        // empty, or the index is past the end; for example, two instances with currentIndex 2 give
        // null.
        val metaData = mutableMapOf(
            "intelligent_trigger_id" to config.intelligentTriggerId,
            "pitaya_trace_id" to pitayaTraceId,
            "pop_up_type" to panelType,
            "trigger" to config.trigger,
            "enter_from" to config.enterFrom,
            "enter_method" to config.enterMethod,
            "response_time" to timeConsuming.toString(),
        )
        if (serverRespond) {
            // Only an explicit true gives "1"; false and null both give "0". A null finalScore is
            // written as the text "null".
            metaData["is_show"] = if (isShow == true) "1" else "0"
            metaData["final_score"] = "$finalScore"
        } else {
            // Without a server response, this records whether backup frequency control is enabled
            // in the config.
            metaData["do_backup_frequency"] =
                if (IntelligentPopupConfig.getConfig().backupFreqEnabled) "1" else "0"
        }
        errorMsg?.let {
            // errorMsg is added in either case whenever it is non-null.
            metaData["error_msg"] = it
        }

        // After tracking, the callback treats a null isShow as true, so a missing decision shows
        // the popup.
        EventTracker.trackEventAll("server_intelligent_popup_result", metaData)
        // callback: (showResult, serverResponded)
        callback(isShow ?: true, serverRespond)
    }
}
