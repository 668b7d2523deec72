/*
 * Starts a download in the holder's coroutine scope and returns the launched job. Any throw from
 * execute, or from building the reply, becomes a failure result. A successful start is reduced to
 * a payload holding only requestTaskId. On failure, errNo and errMsg are read from the result data
 * and sent as a "fail" download-state event on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal fun DownloadModuleHolder.downloadFileCoroutine(json: JSONObject, requestTaskId: Int): Any = this.coroutineScope.launch {
    // The download service may be null, but the next two arguments need downloadHandler to be set.
    DownloadTaskRunner(
        downloadHandler?.downloadService,
        downloadHandler!!.jsApiCenter,
        downloadHandler!!.commonAPPData,
    ).apply {
        taskId = requestTaskId
    }.let { runner ->
        try {
            (try {
                runner.execute(json)
            } catch (e: Throwable) {
                ApiResultFactory.fail("downloadFile", e)
            }).let { result ->
                // A successful start only reports the task id back
                if (!result.isFailure) ApiResultFactory.success(
                    "downloadFile",
                    ResultDataBuilder().apply { data.put("requestTaskId", requestTaskId) }.data
                )
                else result
            }
        } catch (e: Throwable) {
            ApiResultFactory.fail("downloadFile", e)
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
            put("downloadTaskId", requestTaskId)
            put("errorMsg", errMsg)
            put("errorCode", errNo)
        }
        // The event is emitted on the main dispatcher.
        withContext(Dispatchers.Main) {
            UniJSEvent(jsApiCenter, ApiCallbackHandler.DOWNLOAD_TASK_STATE_CHANGE, event.toString())
        }
    }
}
