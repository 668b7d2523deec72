/*
 * Starts a download for a downloadFile call. It parses the JSON with DownloadTaskConfig, validates
 * the url, and on success passes a DownloadTask8 to the task manager with callbacks routed back to
 * this runner. The success result is built right after startDownload is called and carries the
 * current requestTaskId.
 */
package app.ui

import org.json.JSONObject

class DownloadTaskRunner(
    val taskManager: DownloadTaskManager,
    val eventSink: JsApiEventSink,
    val appConfig: AppConfig2
) {
    /**
     * Used as the id of each started download; nothing in this class changes it.
     */
    var requestTaskId = 0

    fun execute(json: JSONObject): ApiResponse3 {
        val fs = DownloadTaskConfig(json)
        val gb = fs.errorResult
        if (gb != null) {
            return gb
        }
        // url is non-null here, because every path in DownloadTaskConfig that leaves it null also
        // sets errorResult.
        val s = fs.url.toString()
        val g = UrlValidator3.validateUrl("download", s, appConfig)
        return when (g.errorCode) {
            ValidationError.SUCCESS ->
                run {
                    val object1 = fs.header
                    val s2 = appConfig.abSetting.networkUntrustedZone
                    val object2 = HeaderUtils.buildHeaders(object1, fs.abSettings, s2)
                    taskManager.startDownload(
                        DownloadTask8(
                            requestTaskId,
                            s, Headers3(object2),
                            fs.filePath,
                            fs.timeout,
                            { this.emitSuccess(it) }) { this.emitFailure(it) })
                    val ff = ResultPayload2()
                    val i1 = requestTaskId
                    ff.data.put("requestTaskId", i1)
                    ApiResultFactory.successResult("downloadFile", ff.data)
                }
            ValidationError.INVALID_URL ->
                FailResultBuilder.failResult(600009, "downloadFile", "invalid URL").build()

            ValidationError.INVALID_DOMAIN ->
                FailResultBuilder.failResult(
                    21100, "downloadFile", "url not in domain list, url == %s".replace("%s", s)
                ).build()

            // A protocol error gives the same 600009 "invalid URL" result as an invalid url.
            ValidationError.PROTOCOL_ERROR ->
                FailResultBuilder.failResult(600009, "downloadFile", "invalid URL".format()).build()

            else ->
                ApiResultFactory.unknownErrorResult("downloadFile")
        }
    }
}
