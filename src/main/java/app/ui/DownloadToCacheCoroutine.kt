/*
 * Fetches a cameo preview file into the local cache, suspending until done, and writes the outcome
 * into result. It first checks the cache file built from previewData, subDir and fileUri, and an
 * existing regular file is returned at once as a cache hit. Otherwise it builds a flow that checks
 * again, emits a loading state and starts the downloader with a CacheDownloadListener. That flow
 * is then collected with an EditorFlowCollector bound to result.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.FileServiceImpl
import java.io.FileNotFoundException
import Y.EditorFlowCollector

suspend fun FileServiceImpl.downloadToCacheCoroutine(
    previewData: CameoPreviewData,
    subDir: String,
    fileUri: String,
    result: ValueHolder7<TypedMarker2<String>>,
    downloadUrl: String,
    retryCount: Int
) {
    TraceLogger.begin("FileServiceImpl@6a32.downloadToCache\$1")
    val cacheFile = FileServiceImpl.buildCacheFile(previewData, subDir, fileUri)

    // A directory at the cache path counts as missing, just like an absent file.
    val handledAsLocal: TypedMarker2<String> = if (cacheFile.exists() && cacheFile.isFile) {
        SuccessWithOrigin(cacheFile.absolutePath, DataSource5.CACHE)
    } else {
        val err = FileNotFoundException("Local file check failed: File does not exist or is a directory at path '${cacheFile.absolutePath}'")
        ErrorResult6(err)
    }
    if (handledAsLocal is SuccessWithOrigin<*>) {
        AigcLog.logger.info("FileServiceImpl", StringValueEvaluator2.release(
            StringValueEvaluator2.obtain()
                .append("downloadToCache, handleAsLocalFile success: filePath = ").append(handledAsLocal.data as String)
        ))
        result.value = handledAsLocal
        // Every exit from this function ends the trace begun on entry.
        TraceLogger.end("FileServiceImpl@6a32.downloadToCache\$1")
        return
    }

    AigcLog.logger.info("FileServiceImpl", StringValueEvaluator2.release(
        StringValueEvaluator2.obtain()
            .append("downloadToCache, really start downloading: fileUri = ").append(fileUri)
    ))

    // Inline downloadFlow function
          fun createDownloadFlowLocal() = FlowUtils.toFlow<TypedMarker2<String>> {
              TraceLogger.begin("FileServiceImpl@6a32.createDownloadFlow\$1")
              val file = FileServiceImpl.buildCacheFile(previewData, subDir, fileUri)
              val filePath = file.absolutePath ?: run {
                  TraceLogger.end("FileServiceImpl@6a32.createDownloadFlow\$1"); return@toFlow
              }
              val parentDir = file.parent
              // Without a parent directory the downloader has no target, so the flow ends without
              // emitting anything.
              if (parentDir == null) {
                  TraceLogger.end("FileServiceImpl@6a32.createDownloadFlow\$1"); return@toFlow
              }
              // If already exists locally, return current path directly
              if (CacheCleaner2.isExistingLocalPath(filePath)) {
                  // This second check catches a file that became available after the first check:
                  // the path is sent as a cache hit and the channel is closed.
                  trySend(SuccessWithOrigin(filePath, DataSource5.CACHE))
                  close(null)
                  TraceLogger.end("FileServiceImpl@6a32.createDownloadFlow\$1"); return@toFlow
              }
              // Send loading state initially
              trySend(LoadingState(0))
              // Download via fileDownloader
              ServiceLocator30.instance().fileDownloader().downloadFile(downloadUrl, parentDir, file.name, retryCount,
                  CacheDownloadListener(this, fileUri, this@downloadToCacheCoroutine, filePath, retryCount)
              )
              // awaitClose suspends until the channel is closed; the listener is given this
              // producer scope, so it can send results and close the channel.
              awaitClose {}
              TraceLogger.end("FileServiceImpl@6a32.createDownloadFlow\$1")
          }

    createDownloadFlowLocal().collect(EditorFlowCollector(result, 35))
    TraceLogger.end("FileServiceImpl@6a32.downloadToCache\$1")
}
