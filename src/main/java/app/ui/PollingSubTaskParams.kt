/*
 * Holds optional server polling task details; toJson writes only non-null fields under snake_case
 * keys, so an all-null instance gives an empty object.
 */
package app.ui

import org.json.JSONObject

data class PollingSubTaskParams(
    val serverTaskId: String? = null,
    val serverProgress: Int? = null,
    val remainTime: Long? = null,
    val logId: String? = null,
) : ExtraJsonProvider {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            serverTaskId?.let { put("server_task_id", it) }
            remainTime?.let { put("remain_time", it) }
            serverProgress?.let { put("server_progress", it) }
            logId?.let { put("log_id", it) }
        }
    }
}
