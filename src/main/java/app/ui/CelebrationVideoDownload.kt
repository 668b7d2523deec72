/*
 * Fetches one rendered celebration video as a suspend function value, paired with timing and
 * tracing around the fetch. An empty local path from DownloadRenderVideoCoroutine is the only
 * failure signal: it drives hasError, the warning log and the false result. invoke opens a trace
 * section, times the download, reports, logs, then closes the same section before returning.
 */
package app.ui

import com.ss.android.ugc.aweme.story.celebration.CelebrationRenderedVideo
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.model.CelebrationMaterialResponse

class CelebrationVideoDownload(
    private val celebrationType: Int,
    private val video: CelebrationRenderedVideo,
    private val response: CelebrationMaterialResponse
) : suspend (Any?) -> Boolean {

    // 下载渲染视频：通过 CoroutineRunner.runOn 在 CoroutineDispatchers.io 上下载，上报性能数据，返回是否成功
    override suspend fun invoke(scope: Any?): Boolean {
        TraceLogger.beginSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2\$job\$1\$1")
        ToolsLog.info(TAG, "CeleRepo-material, downloading render video for celebrationType: $celebrationType")

        // The clock starts before the io work, so costTime covers the download; for example, a
        // start of 1000 ms and an end of 1350 ms report 350.
        val startTime = System.currentTimeMillis()
        val localPath = CoroutineRunner.runOn(
            CoroutineDispatchers.io,
            DownloadRenderVideoCoroutine(celebrationType, video, null)
        )

        // A null originalItemIds counts as 0 items; checkItemNum likewise falls back to 0 when
        // response.data is null.
        val count = video.originalItemIds?.size ?: 0
        val hasError = localPath.isEmpty()
        val duration = System.currentTimeMillis() - startTime
        val checkItemNum = response.data?.size ?: 0

        CelebrationPerfReporter.reportCreationPerf(
            celebrationType = celebrationType,
            materialName = "download_render_video",
            count = count,
            hasError = hasError,
            costTime = duration,
            checkItemNum = checkItemNum,
            onthisdayCelebrationScene = "first_render"
        )

        if (localPath.isNotEmpty()) {
            ToolsLog.info(TAG, "CeleRepo-material, render video download success: $localPath")
        } else {
            ToolsLog.warn(TAG, "CeleRepo-material, render video download failed for celebrationType: $celebrationType")
        }

        val isSuccess = localPath.isNotEmpty()
        // The section name matches the one opened at the start, so the trace pair closes before
        // the result is returned.
        TraceLogger.endSection("CelebrationRepo@2cdd.requestOneCelebrationMaterial\$2\$job\$1\$1")
        return isSuccess
    }

    companion object {
        private val TAG = CelebrationLogTags.CELE_REPO
    }
}
