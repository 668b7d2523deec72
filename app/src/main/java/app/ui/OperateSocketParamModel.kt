/*
 * Holds one parsed operateSocket request: task id, operation, payload, data type and close code
 * and reason.
 */
package app.ui

import org.json.JSONArray

data class OperateSocketParamModel(
    val socketTaskId: Int,
    val operationType: SocketEventType,
    val data: String?,
    val nativeBuffers: JSONArray?,
    val dataType: ResponseType,
    val code: Int?,
    val reason: String?
)
