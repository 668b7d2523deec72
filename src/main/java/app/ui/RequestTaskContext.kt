/*
 * Runs a request call. RequestTaskConfig parses the JSON and the url is validated against the app
 * config. On success, the task manager starts the request; but if a task with the current
 * requestTaskId is still running, it closes that task and reports a failure event instead.
 * Responses go to a RequestTaskResponseHandler that holds this context and the parsed config.
 */
package app.ui

import org.json.JSONObject

class RequestTaskContext(
    val taskManager: SocketTaskManager,
    val eventSink: JsApiEventSink,
    val appConfig: AppConfig2
) {
    var requestTaskId = 0

    fun execute(json: JSONObject): ApiResponse3 {
        val fu = RequestTaskConfig(json)
        val errorResult = fu.errorResult
        if (errorResult != null) {
            return errorResult
        }
        // url is non-null here, because every path in RequestTaskConfig that leaves it null also
        // sets errorResult.
        val s = fu.url.toString()
        val s1 = fu.method
        val g = UrlValidator3.validateUrl("request", s, appConfig)
        return when (g.errorCode) {
            ValidationError.SUCCESS ->
                run {
                    // A running task with this id is closed rather than replaced, and no new
                    // request starts. The closure is reported through an
                    // innerRequestTaskStateChange event with state "fail" and errorCode 600003.
                    if (taskManager.isRunning(requestTaskId)) {
                        taskManager.closeSocket(requestTaskId)
                        val gb = FailResultBuilder.failResult(600003, "request", "network interrupted error").build()
                        val intValue = gb.data.get("errNo") as Int
                        val o1 = gb.data.get("errMsg") as String
                        JSONObject()
                            .put("state", "fail")
                            .put("requestTaskId", requestTaskId)
                            .put("errorCode", intValue)
                            .put("errorMsg", o1)
                            .let {
                                eventSink.emitJSAPIEvent("innerRequestTaskStateChange", it)
                            }
                    } else {
                        val object1 = fu.header
                        val s2 = appConfig.abSetting.networkUntrustedZone
                        val object2 = HeaderUtils.buildHeaders(object1, fu.abSettings, s2)
                        taskManager.connect(
                            RequestConfigBuilder(s, s1).also {
                                it.taskId = requestTaskId
                                it.extraConfig = Headers3(object2)
                                // The body takes the serialized jsonData when present, else
                                // stringData, with binaryData passed alongside. responseType is
                                // carried in the referer field.
                                it.requestBody = RequestBody2(
                                    fu.jsonData?.jsonToString() ?: fu.stringData,
                                    fu.binaryData
                                )
                                it.referer = fu.responseType.toString()
                                it.timeout = fu.timeout
                            }.build(), RequestTaskResponseHandler(this, fu))
                    }
                    // Both branches return success with requestTaskId, including the one that
                    // closed a running task.
                    val ff = ResultPayload2()
                    val i = requestTaskId
                    ff.data.put("requestTaskId", i)
                    ApiResultFactory.successResult("request", ff.data)
                }
            ValidationError.INVALID_URL ->
                FailResultBuilder.failResult(600009, "request", "invalid URL").build()

            ValidationError.INVALID_DOMAIN ->
                FailResultBuilder.failResult(
                    21100,
                    "request",
                    "url not in domain list, url == %s".replace("%s", s)
                ).build()

            ValidationError.PROTOCOL_ERROR ->
                FailResultBuilder.failResult(600011, "request", "url validate error".format()).build()

            else ->
                ApiResultFactory.unknownErrorResult("request")
        }
    }
}
