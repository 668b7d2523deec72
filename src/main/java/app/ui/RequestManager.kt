/*
 * Runs HTTP requests on the IO dispatcher and reports each outcome, success or failure, as a
 * RequestErrorState through a callback. connect keeps a task in tasks while its coroutine runs.
 * buildResponse stores the executor on the task before executing, which lets cancel and onExit
 * abort the underlying call. retryCount serves as a once-only cancel mark. taskFlags records
 * cancels for ids not in tasks, and isRunning and closeSocket read and clear those marks.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class RequestManager : SocketTaskManager {
    val tasks = ConcurrentHashMap<Int, RequestTask2>()

    /**
     * Holds true only for ids that cancel received while they were absent from tasks, and nothing
     * else adds entries.
     */
    val taskFlags = ConcurrentHashMap<Int, Boolean>()

    /**
     * Wraps the URL in a GET task with a fresh id from TaskIdCounter, a JSON content-type header,
     * an empty body and "arraybuffer" as referer, then sends it through connect.
     */
    @Throws(JSONException::class)
    override fun sendData(str: String, dataLoadCallback: DataLoadCallback) {
        val taskBuilder = RequestTaskBuilder(str, "GET")
        taskBuilder.taskId = TaskIdCounter.counter.incrementAndGet()
        val jsonObject = JSONObject()
        jsonObject.put("content-type", "application/json")
        taskBuilder.extraConfig = Headers3(jsonObject, null, 2)
        taskBuilder.requestBody = RequestBody2(null, null)
        taskBuilder.referer = "arraybuffer"
        connect(taskBuilder.build(), dataLoadCallback)
    }

    override fun connect(requestTask: RequestTask2, loadCallback: LoadCallback7) {
        tasks.put(requestTask.code, requestTask)
        // A new scope is created on each call, so onExit does not stop the coroutine and the
        // callback still fires once buildResponse returns.
        CoroutineScope(Dispatchers.IO).launch {
            val response = buildResponse(requestTask)
            // The task is removed before the callback, so a cancel for this id after completion
            // takes the taskFlags path.
            tasks.remove(requestTask.code)
            loadCallback.onResult(response)
        }
    }

    override fun closeSocket(i: Int) {
        taskFlags.remove(i)
    }

    override fun cancel(i: Int) {
        // A tracked task's call is cancelled at most once because retryCount goes from 0 to 1
        // first, and a task with no executor yet is only marked.
        if (tasks.containsKey(i)) {
            val requestTask = tasks.get(i)
            if (requestTask != null && requestTask.retryCount == 0) {
                requestTask.retryCount = 1
                val executor = requestTask.executor
                if (executor != null) {
                    executor.runner.call?.cancel()
                }
            }
            return
        }
        // Untracked ids are remembered, so isRunning reports true until closeSocket clears them.
        taskFlags.put(i, true)
    }

    override fun onStart() {
    }

    override fun isRunning(i: Int): Boolean {
        return taskFlags.containsKey(i)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Applies the same once-only cancel as cancel() to every tracked task, then clears the map.
     */
    override fun onExit() {
        for (entry in tasks.entries) {
            val value = entry.value
            if (value.retryCount == 0) {
                value.retryCount = 1
                val executor = value.executor
                if (executor != null) {
                    executor.runner.call?.cancel()
                }
            }
        }
        tasks.clear()
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 0

        /**
         * Builds and executes the request, then turns the result into a RequestErrorState.
         */
        @JvmStatic
        fun buildResponse(requestTask: RequestTask2): RequestErrorState {
            val requestErrorState: RequestErrorState
            val timeout = requestTask.timeout
            val requestBuilder = RequestBuilder10(requestTask.url, requestTask.method)
            // A task without info gets an empty Headers3.
            requestBuilder.headers = requestTask.info ?: Headers3(JSONObject(), null, 2)
            // Only the listed methods carry a body. Its media type is the first content-type entry
            // in info, matched case-insensitively, or else application/json, and a missing source
            // sends zero bytes.
            requestBuilder.body = when (requestTask.method) {
                "POST", "PUT", "PATCH", "PROPPATCH", "REPORT", "OPTIONS", "DELETE", "PROPFIND", "MKCOL", "LOCK" -> {
                    val contentType = requestTask.info?.entries?.find {
                        it.key.equals("content-type", ignoreCase = true)
                    }
                    val mediaType = contentType?.value ?: "application/json"
                    RequestBody3(mediaType, requestTask.source?.toBytes() ?: ByteArray(0))
                }
                else -> null
            }
            // One timeout value governs write, connect and read.
            requestBuilder.writeTimeout = timeout
            requestBuilder.connectTimeout = timeout
            requestBuilder.readTimeout = timeout
            val request = requestBuilder.build()
            val executor = RequestExecutor(request)
            // The executor is stored before execute so cancel can reach executor.runner.call while
            // the request is in flight.
            requestTask.executor = executor
            val result = executor.execute()
            // Responses larger than 200 MB are rejected
            if (result.getContentLength() > 209715200L) {
                // 209715200 is 200 × 1024 × 1024 bytes.
                requestErrorState = RequestErrorState()
                requestErrorState.retryable = false
                requestErrorState.errorCode = 21104
                requestErrorState.body = RequestBody2("")
                requestErrorState.detail = "native buffer exceed size limit"
            } else {
                val statusCode = result.statusCode
                // Each of these negative status codes maps to a fixed non-retryable error with an
                // empty body. -200 gives the same error as the size limit, and only -101 also sets
                // status 85.
                if (statusCode == -200) {
                    requestErrorState = RequestErrorState()
                    requestErrorState.retryable = false
                    requestErrorState.errorCode = 21104
                    requestErrorState.body = RequestBody2("")
                    requestErrorState.detail = "native buffer exceed size limit"
                } else if (statusCode == -104) {
                    requestErrorState = RequestErrorState()
                    requestErrorState.retryable = false
                    requestErrorState.errorCode = 21103
                    requestErrorState.body = RequestBody2("")
                    requestErrorState.detail = "request time out"
                } else if (statusCode == -101) {
                    requestErrorState = RequestErrorState()
                    requestErrorState.retryable = false
                    requestErrorState.errorCode = 10401
                    requestErrorState.body = RequestBody2("")
                    requestErrorState.detail = "network not available"
                    requestErrorState.status = 85
                } else if (statusCode == -108) {
                    requestErrorState = RequestErrorState()
                    requestErrorState.retryable = false
                    requestErrorState.errorCode = 10401
                    requestErrorState.body = RequestBody2("")
                    requestErrorState.detail = "interrupted"
                } else if (statusCode == -111) {
                    requestErrorState = RequestErrorState()
                    requestErrorState.retryable = false
                    requestErrorState.errorCode = 10401
                    requestErrorState.body = RequestBody2("")
                    requestErrorState.detail = "url error"
                } else {
                    // An exception with any other status is handed to ServerErrorFactory instead.
                    val exception = result.exception
                    if (exception != null) {
                        return ServerErrorFactory.createServerError(requestTask.code, result.statusMessage, exception)
                    }
                    requestErrorState = RequestErrorState()
                    // Every remaining status ends here, marked retryable, with errorCode set to
                    // that status and message set to responseType.
                    requestErrorState.retryable = true
                    requestErrorState.errorCode = result.statusCode
                    requestErrorState.detail = result.statusMessage
                    val responseType = requestTask.responseType
                    requestErrorState.message = responseType
                    requestErrorState.headers = result.headers
                    // arraybuffer responses carry the raw bytes, or an empty string when there are
                    // none, and every other responseType gets the body as text.
                    if (responseType == "arraybuffer") {
                        val buffer = result.buffer
                        requestErrorState.body = if (buffer != null && buffer.getBytes() != null) {
                            RequestBody2(result.buffer?.getBytes())
                        } else {
                            RequestBody2("")
                        }
                        if (result.buffer?.getBytes() != null) {
                            return requestErrorState
                        }
                        result.getContentLength()
                    } else if (responseType == "text") {
                        requestErrorState.body = RequestBody2(result.getText())
                        result.getText()
                    } else {
                        requestErrorState.body = RequestBody2(result.getText())
                        result.getText()
                    }
                }
            }
            return requestErrorState
        }
    }
}
