/*
 * Downloads every photo model in parallel within the caller's scope, one async per model. Results
 * are gathered in input order and posted to the listener on the main thread. An
 * edit_post_image_download_result event then reports the totals. Each task shares the same
 * IntHolder and ValueBox holders, and they are read only after every await has returned.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 图片下载器 - 负责处理图片下载相关的操作
 */
class PhotoModeResourceDownloader(
    private val photoModels: List<PhotoModeImageUrlModel>,
    private val successCount: IntHolder,
    private val processedCount: IntHolder,
    private val callback: ImageDownloadListener,
    private val photoManager: PhotoDownloader,
    private val errorCode: IntHolder,
    private val errorMessage: ValueBox<String>,
    private val startTimeMillis: Long
) {
    /**
     * As an extension on CoroutineScope, the async children belong to the caller's scope and are
     * cancelled along with it.
     */
    suspend fun CoroutineScope.downloadPhotoModeResource() {
        TraceSection.beginSection("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResource\$1")

        // 并行下载所有图片
        val downloadTasks = photoModels.map { photoModel ->
            async {
                PhotoModeDownloadCoroutine2(
                    photoModel,
                    successCount,
                    processedCount,
                    callback,
                    photoModels,
                    photoManager,
                    errorCode,
                    errorMessage
                ).downloadPhotoImage()
            }
        }
        // 按顺序等待每个下载结果
        val results = downloadTasks.map { it.await() }

        // 在主线程发送最终回调
        MainHandlerUtils.runOnMain(Runnable {
            // runOnMain may run this later, so the event below can be tracked before the listener
            // is called.
            callback.onDownloadComplete(results)
        })

        val alignedStartTimeMillis = EventParams7()
        alignedStartTimeMillis.putInt(photoModels.size, "total_count")
        alignedStartTimeMillis.putInt(successCount.element, "success_count")
        // Elapsed time is the current time minus startTimeMillis. For example, a start of 1000
        // read at 3500 gives a time_cost of 2500.
        alignedStartTimeMillis.putLong(System.currentTimeMillis() - startTimeMillis, "time_cost")
        alignedStartTimeMillis.putInt(errorCode.element, "error_code")
        alignedStartTimeMillis.putString("error_msg", errorMessage.element)
        EventTracker43.trackEventAll("edit_post_image_download_result", alignedStartTimeMillis.params)

        TraceSection.endSection("DownloadEditPostPhotoManager@d4bd.downloadPhotoModeResource\$1")
    }
}
