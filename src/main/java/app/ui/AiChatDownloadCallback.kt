/*
 * Listens to one file download and reports its outcome through a result channel. Progress
 * callbacks forward a loading-progress value. On success the downloaded file is moved to filePath,
 * with the rename retried up to renameAttempts times, and then either the path, tagged as a
 * network result, or an error with code 2 is sent. On failure the reported error code is sent.
 * Both ending paths complete the channel and then finish it, and both failure paths drop an entry
 * from serviceImpl.downloads.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.chat.common.save.AiChatFileServiceImpl

class AiChatDownloadCallback(
    val continuation: ResultSendChannel<GenericTag<String>>,
    val serviceImpl: AiChatFileServiceImpl,
    val filePath: String,
    val renameAttempts: Int,
    val downloadUrl: String
) : StubEventReporter() {
    override fun reportProgress(
        progress: Int,
        downloadedBytes: Long,
        totalBytes: Long
    ) {
        continuation.complete(IntLoadingProgress(progress))
    }

    override fun reportSuccess(
        successData: String?,
        downloadedPath: String?
    ) {
        AiChatLogger2.info("AiChatFileServiceImpl",
            StringBuilderUtils.toStringResult(
                StringBuilderUtils.newBuilder().append("downloadFile onSuccess ").append(successData).append(", ").append(downloadedPath)))
        var renameSuccess = false
        // With renameAttempts of 3, a failed first try and a successful second stop the loop after
        // two calls. Zero or negative attempts skip the loop, so the download counts as failed.
        for (i in 0 until renameAttempts) {
            if (FileRenameHelper.renameFile(downloadedPath, filePath)) {
                renameSuccess = true
                break
            }
        }
        AiChatLogger2.info("AiChatFileServiceImpl",
            StringBuilderUtils.toStringResult(
                StringBuilderUtils.newBuilder().append("downloadFile renameDownloadedFile ").append(renameSuccess)))
        if (!renameSuccess) {
            serviceImpl.downloads.remove(successData)
            continuation.complete(ErrorCodeResult(RuntimeException("renameFile failed"), 2))
            continuation.finish()
        } else {
            continuation.complete(SuccessWithSource(filePath, CacheSource.NETWORK))
            // Drops any cached entry for filePath so later reads see the newly moved file; a
            // missing service or cache makes this a no-op.
            pluggableSpi(IAiChatFeatureService::class.java)?.getCache()?.invalidate(filePath)
            continuation.finish()
        }
    }

    override fun reportError(
        error: Exception?,
        errorCode: Int?,
        downloadUrl: String?
    ) {
        AiChatLogger2.error("AiChatFileServiceImpl",
            StringBuilderUtils.toStringResult(
                StringBuilderUtils.newBuilder().append("downloadFile onFailed ").append(downloadUrl).append(", ").append(errorCode)), error)
        // Uses the property, since the parameter of the same name shadows it here.
        serviceImpl.downloads.remove(this.downloadUrl)
        // A null error is replaced by an IllegalStateException whose message is the reported URL.
        continuation.complete(ErrorCodeResult(errorCode, error ?: IllegalStateException(downloadUrl)))
        continuation.finish()
    }
}
