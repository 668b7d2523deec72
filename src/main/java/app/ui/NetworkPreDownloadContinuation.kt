/*
 * Inside a trace span, checks cache space on the default dispatcher and passes the item to the
 * preloader's downloadAsset only when the check returns true; otherwise it logs the skip.
 */
package app.ui

 class NetworkPreDownloadContinuation(val preloader: NetworkAssetPreloader, val item: MixAssetItem, val priority: Int) {
     suspend fun run() {
        val span: String = "MixEditingAssetPreloaderNetwork@4b59.tryPreDownloadAsset\$1"

        TraceSection.begin(span)

        // The check runs off the caller's context, and its result is cast to Boolean.
        val check: Boolean = CoroutineLauncher.withContext(CoroutineDispatchers.defaultDispatcher, MixEditingCacheSpaceCheck(null)) as Boolean

        if (check) {
            ToolsLog.logTagged(LogTags.tag, "PreloadDebug", "we have space, let's preload")
            preloader.downloadAsset(item)
        } else {
            ToolsLog.logTagged(LogTags.tag, "PreloadDebug", "sorry, we dont have enough space, let's skip")
        }
        TraceSection.end(span)
    }
}
