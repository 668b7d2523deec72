/*
 * Starts a request in the holder's coroutine scope and returns the launched job. Any throw from
 * execute, or from building the reply, becomes a failure result. A successful start is reduced to
 * a payload holding only requestTaskId. On failure, a "fail" request-state event carrying errNo
 * and errMsg is sent on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal fun RequestModuleHolder.requestSystemCoroutine(json: JSONObject, requestTaskId: Int): Any = this.coroutineScope.launch {
    // Each argument is read with a safe call, so a missing requestHandler passes nulls instead of
    // throwing.
    RequestTaskContext(
        requestHandler?.requestService,
        requestHandler?.jsApiCenter,
        requestHandler?.commonAPPData,
    ).apply {
        taskId = requestTaskId
    }.let { runner ->
        try {
            (try {
                runner.execute(json)
            } catch (e: Throwable) {
                ApiResultFactory.fail("request", e)
            }).let { result ->
                // A successful start only reports the task id back
                if (!result.isFailure) ApiResultFactory.success(
                    "request",
                    ResultDataBuilder().apply { data.put("requestTaskId", requestTaskId) }.data
                )
                else result
            }
        } catch (e: Throwable) {
            ApiResultFactory.fail("request", e)
        }
    }.let { res ->
        val holder = ApiResultHolder(res)
        // A success ends the coroutine here, so no event is sent.
        if (!res.isFailure) return@let
        // These casts expect the failure data to hold errNo as an Int and errMsg as a String.
        val errNo = holder.result?.data?.get("errNo") as Int
        val errMsg = holder.result?.data?.get("errMsg") as String
        val event = JSONObject().apply {
            put("state", "fail")
            // This event is keyed by requestTaskId, where the download event uses downloadTaskId.
            put("requestTaskId", requestTaskId)
            put("errorMsg", errMsg)
            put("errorCode", errNo)
        }
        withContext(Dispatchers.Main) {
            UniJSEvent(jsApiCenter, ApiCallbackHandler.REQUEST_TASK_STATE_CHANGE, event.toString())
        }
    }
}
