/*
 * Answers a request from a local gecko file, calling the callback exactly once, with null on
 * failure. A non-null file is checked with FILE_CHECKER. If the file is null but the version is
 * positive, the latest channel version is reloaded and the model's filePath under it is checked.
 * Errors go to the reporter with a numeric code. If postCheck is set, a resource check is started
 * in the background after the callback.
 */
package app.ui

import java.io.File

class GeckoFileProvider(
    file: LocalFile?, val version: Long,
    val postCheck: Boolean, val forceUpdate: Boolean
) : ResourceFetcher4 {

    /**
     * The LocalFile argument is stored as a plain File.
     */
    val file: File? = file

    override val name: String
        get() = "gecko"

    override fun isCacheable() = false

    override fun isReusable(chain: ResourceProcessChain) = true

    override fun callbackMode() = CallbackMode.WAIT_FOR_RESULT

    override fun dispatch(callback: ResourceCallback, request: ResourceRequestArgs) {
        ResourceFetchDispatch.dispatchFetch(this, request, callback)
    }

    override fun isAsync() = true

    override fun fetch(
        logger: ParamBundle, request: GeckoRequest, reporter: ResourceErrorLog,
        chainState: ChainState2, callback: ResourceCallback
    ) {
        val model = request.geckoModel
        if (model == null) {
            reporter.record(2, "gecko model is missing")
            callback(null)
            return
        }

        logger.mark("gecko_file_check")
        var fetchResponse: ResourceResponse? = null

        // The result carries the absolute path, the version, the file length as an Int, and the
        // version as a string.
        if (file != null && FILE_CHECKER.check(file, request, reporter)) {
            fetchResponse = ResourceResponse(
                FileProvider(file),
                ResourceInfo(
                    file.absolutePath,
                    version,
                    runCatching { file.length().toInt() }.getOrNull(),
                    version.toString()))
        } else if (version > 0L && file == null) {
            // 若文件不存在且期望版本有效, 尝试重新获取本地最新版本
            val channel = model.channel
            // 主线程上最多等待 200ms
            val onMainThread = BackgroundExecutor2.isMainThread()
            // On the main thread the reload waits at most 200 ms. Elsewhere the timeout is null.
            val compressStartTime = if (onMainThread) System.currentTimeMillis() else null
            val timeout = if (onMainThread) 200L else null
            logger.mark("gecko_compress")
            val newFile = ResLoadUtils.getLatestChannelVersion(channel, timeout, true, model.accessKey)
            logger.mark("gecko_reload")
            // Set whether or not the reload finds a file.
            chainState.reloaded = true
            if (newFile != null) {
                // The path is joined as the reloaded directory, a separator, then model.filePath.
                // For example "/x/ch" and "a/b.js" give "/x/ch/a/b.js".
                val originalFile = LocalFile("$newFile${File.separator}${model.filePath}")
                if (FILE_CHECKER.check(originalFile, request, reporter)) {
                    fetchResponse = ResourceResponse(
                        FileProvider(originalFile),
                        ResourceInfo(
                            originalFile.absolutePath,
                            version,
                            runCatching { originalFile.length().toInt() }.getOrNull(),
                            version.toString()))
                } else {
                    reporter.record(9,
                        "get file after compressed still not valid, $newFile")
                }
            } else if (compressStartTime != null && timeout != null &&
                System.currentTimeMillis() - compressStartTime > timeout) {
                chainState.timedOut = true
                reporter.record(8, "gecko compress timeout")
            } else {
                reporter.record(9, "gecko compressed, no valid filepath found: ${model.filePath}")
            }
        } else {
            if (file != null) {
                reporter.record(6, "file not exists")
            }
        }
        callback(fetchResponse)
        if (postCheck) {
            // This runs after the callback, so the check never delays the response.
            BackgroundExecutor2.execute {
                GeckoResourceChecker.onReachedFetch(request, forceUpdate)
            }
        }
    }

    companion object {
        /**
         * One checker is shared by all instances.
         */
        val FILE_CHECKER = GeckoFileChecker()
    }
}
