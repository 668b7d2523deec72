/*
 * Emits the local path of an AI chat file on a producer. A file already on disk is sent at once,
 * marked as coming from the cache, and the producer is closed. Otherwise a zero progress state is
 * sent, the download is started with a callback that holds the producer, and the coroutine waits
 * until the producer is closed.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.chat.common.save.AiChatFileServiceImpl

internal class AiChatDownloadFlowCoroutine(
    private val downloadUrl: String,
    private val fileName: String,
    private val type: Int,
    private val fileService: AiChatFileServiceImpl,
) : suspend (CancellableCont<Any>) -> Unit {

    override suspend fun invoke(producerScope: CancellableCont<Any>): Unit = TraceX.trace("AiChatFileServiceImpl@d993.createDownloadFlow${'$'}1") {
            val md5 = DouyinSearchJumpContent.toFileKey(downloadUrl)
            IntelligentPopupEventReporter.prepare()
            val folderId = RegionPrefetchHelper.currentId().toString()
            val folderPath = ToolsServices.getInstance().storage().getPathService().getDirectory(
                CutoutType.AI_CHAT,
                folderId,
                true
            ).path
            // The cache path joins the key derived from the URL with fileName, inside the AI chat
            // directory for the current id, and the callback gets this same path as its target.
            val localFile = LocalFile(folderPath, "$md5$fileName")
            val filePath = localFile.absolutePath
            if (FileChecks.fileExists(filePath)) {
                // The file is already on disk: report it from the cache and finish the flow
                producerScope.offerValue(OnboardingGuideState(filePath, CacheSource.CACHE))
                pluggableSpi(IAiChatFeatureService::class.java)?.getCache()?.record(filePath)
                producerScope.close(null)
                return@trace Unit
            } else {
                producerScope.offerValue(ScaleState(0))
                ToolsServices.getInstance().downloader().downloadFile(
                    downloadUrl,
                    folderPath,
                    md5,
                    type,
                    DownloadFlowCallback(
                        producerScope = producerScope,
                        fileService = fileService,
                        targetFilePath = filePath,
                        type = type,
                        downloadUrl = downloadUrl
                    )
                )
                // Keeps the producer open until the callback closes it, so the body does not
                // return before the download's results are delivered.
                producerScope.awaitClose2 {}
            }
            Unit
        }
}
