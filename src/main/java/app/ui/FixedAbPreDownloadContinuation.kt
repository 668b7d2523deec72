/*
 * Inside a trace span, runs a cache-space check on the default dispatcher and queues the item on
 * the preloader only when the check returns true; otherwise it logs the skip.
 */
package app.ui

 class FixedAbPreDownloadContinuation(val preloader: MixAssetPreloader, val item: MixAssetItem, val priority: Int) {
     suspend fun run() {
        val span = "MixEditingAssetPreloaderFixedABV2@6001.tryPreDownloadAsset\$1"
        TraceSection.begin(span)

        // The check's result is cast to Boolean, and the span ends after either branch.
        val diskSpaceAvailable = CoroutineLauncher.withContext(CoroutineDispatchers.defaultDispatcher, MixEditingCacheSpaceCheck(null)) as Boolean
        if (diskSpaceAvailable) {
            ToolsLog.logTagged(LogTags.tag, "PreloadDebug", "we have space, let's preload")
            preloader.enqueueDownload(item)
        } else {
            ToolsLog.logTagged(LogTags.tag, "PreloadDebug", "sorry, we dont have enough space, let's skip")
        }
        TraceSection.end(span)
    }
}
