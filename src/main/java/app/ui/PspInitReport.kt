/*
 * Builds a PSP initialisation report as JSON and sends it with the same action and report type as
 * CenterInfoReport. Callers fill the fields, then call report(). Nullable fields are added only
 * when set, while e_code, e_type, psp_center_init_time and db_code are always put. Any exception
 * from sending is swallowed.
 */
package app.ui

import kotlin.jvm.internal.AwS417S0200000_23
import org.json.JSONObject

internal class PspInitReport : ReportBase() {
    var eCode = StateCodeMapper.toErrorCode(CallResult.TTMStateCodeSuccess)
    var esKey: String? = null
    var esgKey: String? = null
    var eMessage: String? = null
    var dbFileMemoryCost: Long? = null
    /**
     * Fixed at 1 for every report.
     */
    val eType = 1
    var scBindEventConst: Long? = null
    var estKey: String? = null
    var scGetSceneConst: Long? = null
    var pspCenterInitTime = 0L
    var dbCode = 0

    fun report() {
        val json = JSONObject()
        json.put("e_code", eCode)
        esKey?.let { json.put("es_key", it) }
        esgKey?.let { json.put("esg_key", it) }
        eMessage?.let { json.put("e_message", it) }
        dbFileMemoryCost?.let { json.put("db_file_memory_cost", it) }
        json.put("e_type", eType)
        scBindEventConst?.let { json.put("sc_bind_event_const", it) }
        estKey?.let { json.put("est_key", it) }
        scGetSceneConst?.let { json.put("sc_get_scene_const", it) }
        json.put("psp_center_init_time", pspCenterInitTime)
        json.put("db_code", dbCode)
        val reportAction = AwS417S0200000_23(ReportType4.CENTER_INFO, json, 93)
        try {
            reportAction.invoke()
        } catch (e: Exception) {
            // 上报失败不影响调用方
        }
    }

}
