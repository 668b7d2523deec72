/*
 * Builds preload tracking events as JSON and sends them through the event tracker. Callers put
 * stage-specific fields first. reportEvent and reportTaskInfo then add task identity fields, and
 * for the "end" stage, when the network-context monitor config is enabled, a context_changed flag
 * that compares the task's recorded context with the current page code. reportEvent sends under
 * the v1 event name and reportTaskInfo under v2. The end helpers set stage before delegating,
 * which the context check depends on.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECNetworkContextChangedMonitorConfig
import org.json.JSONObject

object PreloadReporter3 {
    const val UNSET = 0

    fun reportEvent(json: JSONObject, taskId: String, pageName: String, entryId: String, preloadType: String, contextCode: String?) {
        json.put("task_id", taskId)
        json.put("page_name", pageName)
        json.put("entry_id", entryId)
        json.put("preload_type", preloadType)
        // JSONObject.get throws when the key is absent, so every caller must put "stage" before
        // calling.
        val stage = json.get("stage")
        if(stage == "end"){
            val config = (ConfigHolder118.configLazy.value as ECNetworkContextChangedMonitorConfig)
            if(config.isEnabled){
                // context_changed is added only when both this context code and the current page
                // code are non-null; for example "p1" against a current "p2" gives true.
                contextCode?.let{
                    PreloadTaskManager2.holder.current()?.context?.pageCode?.let{ pageId ->
                        json.put("context_changed", contextCode!=pageId)
                    }
                }
            }
        }
        EventTracker28.report("rd_tiktokec_common_preload_v1", json)
    }

    fun reportTaskInfo(json: JSONObject, taskId: String, isExemptTask: Boolean, info: PreloadTaskInfo) {
        json.put("task_id", taskId)
        json.put("page_name", info.pageName)
        // scene repeats the page name.
        json.put("scene", info.pageName)
        json.put("preload_type", info.preloadType)
        json.put("preload_name", info.preloadName)
        json.put("btm_code", info.attachCancelBtmPageCode)
        json.put("priority", info.priority)
        json.put("count", info.resourceCount)
        json.put("extra", info.extraEventTrackJsonParams)
        json.put("is_exempt_task", isExemptTask)
        val stage = json.get("stage")
        if(stage == "end"){
            val config = (ConfigHolder118.configLazy.value as ECNetworkContextChangedMonitorConfig)
            if(config.isEnabled){
                info.extraContext?.let{ extraContext ->
                    PreloadTaskManager2.holder.current()?.context?.pageCode?.let{ pageId ->
                        json.put("context_changed", extraContext!=pageId)
                    }
                }
            }
        }
        EventTracker28.report("rd_tiktokec_common_preload_v2", json)
    }

    /**
     * A standalone monitor event for interceptor duration that does not carry the task identity
     * fields.
     */
    fun reportInterceptor(durationMs: Long, endType: String, path: String) {
        val json = JSONObject()
        json.put("end_type", endType)
        json.put("api_interceptor_dur", durationMs)
        json.put("path", path)
        EventTracker28.report("rd_tiktokec_common_interceptor_monitor", json)
    }

    /**
     * Durations are computed by the caller; this method only packs them with stage "end", so
     * reportTaskInfo applies the context check.
     */
    fun reportEndWithDurations(
        taskId: String,
        task: PreloadTaskInfo,
        endType: String,
        msg: String?,
        createToExecuteDur: Long,
        executeToEndDur: Long,
        createToEndDur: Long,
        isExemptTask: Boolean,
        endBtmCode: String?
    ) {
        val json = JSONObject()
        json.put("stage", "end")
        json.put("end_type", endType)
        json.put("msg", msg)
        json.put("create_to_execute_dur", createToExecuteDur)
        json.put("execute_to_end_dur", executeToEndDur)
        json.put("create_to_end_dur", createToEndDur)
        json.put("end_btm_code", endBtmCode)
        reportTaskInfo(json, taskId, isExemptTask, task)
    }

    /**
     * Durations come from the task's timestamps; for example, an expireTime of 1500 and an
     * executeTime of 1200 give an execute_to_end_dur of 300. The task's request is passed as the
     * context code for the context check.
     */
    fun reportTaskEnd(task: PreloadTask25, endType: String, msg: String?) {
        val json = JSONObject()
        json.put("stage", "end")
        json.put("end_type", endType)
        json.put("msg", msg)
        json.put("execute_to_end_dur", task.expireTime - task.executeTime)
        json.put("create_to_end_dur", task.expireTime - task.endTime)
        json.put("count", task.priority)
        reportEvent(
            json,
            task.key,
            task.entry.pageName ?: "unknown",
            task.entry.entryId ?: "unknown",
            task.entry.type ?: "unknown",
            task.request
        )
    }
}
