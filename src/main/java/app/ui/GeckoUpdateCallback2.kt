/*
 * Receives the result of a gecko channel update for one request and turns it into a callback. Both
 * outcomes resolve a base directory and version, first through GeckoPairResolver and then through
 * the channel lookup. If filePath exists under that directory, a GeckoFileProvider serves it and
 * calls the callback. Otherwise the callback gets null after code 6 is recorded. The finished flag
 * makes only the first callback act.
 */
package app.ui

internal class GeckoUpdateCallback2(
    val request: GeckoRequest,
    val channel: String,
    val chainState: ChainState2,
    val logger: ParamBundle,
    val reporter: ResourceErrorLog,
    val callback: ResourceCallback,
    val filePath: String
) : UpdateCallback4 {
    /**
     * Set by whichever callback runs first. Any later call returns at once.
     */
    var finished = false

    override fun onUpdateFailed(channel: String, throwable: Throwable) {
        if (finished) return
        finished = true
        CacheLog.logger.info("GeckoUpdateProvider", "geckoResLoader",
            "download failed with waitGeckoUpdate=${request.waitGeckoUpdate}, channel=$channel")
        reporter.apply { appendDetail("CheckUpdate Failed:${throwable.message}") }
        // this.channel is the constructor's channel and channel is the callback parameter; both
        // lookups take the two.
        val groupInfo = GeckoPairResolver.resolvePair(request,
            this.channel, channel)
            ?: ResLoadUtils.getLatestChannelVersionAndPathInnerOnly(this.channel, channel)
        if (groupInfo != null) {
            val baseDir = groupInfo.first
            val version = groupInfo.second
            val file = if (baseDir == null) null else {
                LocalFile(baseDir, filePath).takeIf { it.exists() }
            }
            if (file != null && file.exists()) {
                chainState.fromCache = false
                chainState.tag = "gecko_update"
                // 下载失败, 回退到本地磁盘读取
                GeckoFileProvider(file, version.toLong(), false, false)
                    .fetch(logger, request, reporter, chainState, callback)
                return
            }
        }
        reporter.record(6,
            "update gecko failed, ${throwable.message}")
        callback(null)
    }

    override fun onUpdateSuccess(channel: String) {
        if (finished) return
        finished = true
        CacheLog.logger.debug {
            "gecko update success, " +
                    "waitGeckoUpdate=${request.waitGeckoUpdate}, channel=$channel"
        }
        // Same resolution as the failure path. Here a missing file is reported as success with no
        // file.
        val groupInfo = GeckoPairResolver.resolvePair(
            request, this.channel, channel)
            ?: ResLoadUtils.getLatestChannelVersionAndPathInnerOnly(this.channel, channel)
        if (groupInfo != null) {
            val baseDir = groupInfo.first
            val version = groupInfo.second
            val file = if (baseDir == null) null else {
                LocalFile(baseDir, filePath).takeIf { it.exists() }
            }
            if (file != null && file.exists()) {
                chainState.fromCache = false
                chainState.tag = "gecko_update"
                // 直接返回最终结果
                GeckoFileProvider(file, version.toLong(), false, false)
                    .fetch(logger, request, reporter, chainState, callback)
                return
            }
        }
        reporter.record(6,
            "update gecko success, but file not exists")
        callback(null)
    }
}
