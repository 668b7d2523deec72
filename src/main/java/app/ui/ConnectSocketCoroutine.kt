/*
 * Runs the connectSocket call as a suspend function. It parses the request JSON, checks the url
 * against the app config, and on success hands a new SocketTask to the task callback, along with
 * an event dispatcher bound to the same id. Every outcome is wrapped as a ResultWrapper10. A
 * failing result is then turned into a SocketConnectErrorContinuation launched on the IO
 * dispatcher, while success launches nothing. All of this work sits inside a trace section that is
 * opened at the start and closed at the end.
 */
package app.ui

import org.json.JSONObject

/**
 * Builds the connectSocket result from the request JSON. When that result reports failure, it
 * launches an IO continuation carrying errNo/errMsg from it. i is the task id used both in the
 * SocketTask and in the returned socketTaskId.
 */
suspend fun connectSocketCoroutine(fb: SocketTaskHandler, json: JSONObject, i: Int) {
    TraceLogger.beginSection("NetWorkSocketJSWrap@25a7.connectSocket\$1")
    val ft = fb.socketTask
    val gu = ft?.callback
    // The API handler is built from the task's callback, event sink and app config. The dispatcher
    // below reports events through it under task id i.
    val rp = CreateSocketTaskApiHandler(gu, ft!!.eventSink, ft.appConfig)
    val hb = ft.appConfig
    val i1 = i
    val fr = SocketConnectRequest(json)

    // Checks run in order: a parse error from the request comes first, then a missing url, then
    // url validation. Only the first failing check is reported.
    val fg = if (fr.errorResult != null) {
        ResultWrapper10(fr.errorResult)
    } else if (fr.url == null) {
        ResultWrapper10(ApiResultFactory.invalidUrlResult("connectSocket"))
    } else {
        val s = fr.url
        val g = UrlValidator3.validateUrl("socket", s, hb)
        when (g.errorCode) {
            ValidationError.SUCCESS -> {
                // Socket headers are built with null as the second argument, while the download
                // and request paths pass their ABSettings there.
                val object1 = HeaderUtils.buildHeaders(fr.headers, null, hb.abSetting.networkUntrustedZone)
                // If handleMessage returns false, the result is an exception saying the task
                // already exists. If it returns true, the result is a success carrying
                // socketTaskId equal to i.
                val gb = if (gu!!.handleMessage(
                        SocketTask(
                            taskId = i1,
                            url = s,
                            headers = Headers3(object1),
                            body = fr.body,
                            connectTimeoutMillis = fr.timeoutMillis
                        ), SocketEventDispatcher(rp, i1)
                    )
                ) {
                    val object2 = JSONObject()
                    object2.put("socketTaskId", i1)
                    ApiResultFactory.successResult("connectSocket", object2)
                } else {
                    ApiResultFactory.exceptionResult(
                        "connectSocket",
                        IllegalStateException("socket task already exists")
                    )
                }
                ResultWrapper10(gb)
            }

            ValidationError.INVALID_URL -> ResultWrapper10(
                ApiResultFactory.invalidUrlResult(
                    "connectSocket"
                )
            )

            ValidationError.INVALID_DOMAIN -> ResultWrapper10(
                FailResultBuilder.failResult(
                    ResultCode9.INVALID_DOMAIN.code, "connectSocket",
                    "url not in domain list, url == %s".replace("%s", s ?: "")
                ).build()
            )

            // Fills the two placeholders in order, first with the url and then with the supported
            // protocols, and reports under the INVALID_DOMAIN code.
            ValidationError.PROTOCOL_ERROR -> ResultWrapper10(
                FailResultBuilder.failResult(
                    ResultCode9.INVALID_DOMAIN.code, "connectSocket",
                    "url use invalid protocol, url == %s, url support protocol is %s".replaceFirst(
                        "%s",
                        s ?: ""
                    ).replaceFirst("%s", g.supportedProtocols ?: "")
                ).build()
            )

            else -> ResultWrapper10(ApiResultFactory.unknownErrorResult("connectSocket"))
        }
    }
    // Only a failure result launches the continuation; a successful result launches nothing.
    fg.result?.let { gb ->
        if (!gb.success) {
            val r = gb.data
            // The defaults -1 and "connect fail" apply when the failure data lacks these keys.
            val errNo = r.optInt("errNo", -1)
            val errMsg = r.optString("errMsg", "connect fail")
            CoroutineLauncher6.launchAndCollect(
                IoDispatcher.dispatcher,
                SocketConnectErrorContinuation(fb, i1, errNo, errMsg, null)
            )
        }
    }
    TraceLogger.endSection("NetWorkSocketJSWrap@25a7.connectSocket\$1")
}
