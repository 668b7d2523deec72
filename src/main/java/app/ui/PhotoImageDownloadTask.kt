/*
 * Runs one photo download for a batch. It hands PhotoDownloader the batch's shared atomic
 * counters, the error reference and the batch size. It returns the result as SrcImageInfo?, and
 * any Exception becomes a logged null, so one failed image does not throw out of this call. The
 * trace section is closed on both paths.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class PhotoImageDownloadTask(
    private val photoManager: PhotoDownloader,
    private val photoModel: PhotoModeImageUrlModel,
    private val downloadCallback: ImageDownloadListener,
    private val successCount: AtomicInteger,
    private val failCount: AtomicInteger,
    private val processedCount: AtomicInteger,
    private val errorMessage: AtomicReference<String>,
    private val photoModels: List<PhotoModeImageUrlModel>
) {
    suspend fun downloadPhotoImage(): SrcImageInfo? {
        TraceSection.beginSection("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResourceNew\$1\$results\$1\$1\$1")

        val result: SrcImageInfo? = try {
            // The counters and error reference are shared by every task in the batch, which is why
            // they are atomic types.
            photoManager.downloadPhoto(
                photoModel,
                downloadCallback,
                successCount,
                failCount,
                processedCount,
                errorMessage,
                photoModels.size
            ) as SrcImageInfo?
        } catch (e: Exception) {
            Log.error(
                "ImageDownloader",
                "Download failed for image: ${e.message}"
            )
            // Null stands for this image in the caller's results, so a failure does not remove its
            // slot.
            null
        }

        TraceSection.endSection("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResourceNew\$1\$results\$1\$1\$1")
        return result
    }

}
