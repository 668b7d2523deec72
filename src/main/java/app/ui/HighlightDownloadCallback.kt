/*
 * Handles download callbacks for a highlight video. Start stores the download id and a timestamp.
 * Progress and failure post runnables to the holder's host view. Success posts a VideoEditJumpTask
 * with every constructor value plus the downloaded path. Both outcomes report to
 * HighlightQualityReport, and both send a tracking event only when its sourceEvent is the
 * highlight post click.
 */
package app.ui

import Y.ARunnableS111S0100000_26
import Y.ARunnableS92S0200000_26
import com.ss.android.socialbase.downloader.model.DownloadInfo

class HighlightDownloadCallback(
    val extras: GameDownloadHolder,
    val paramMap: Map<String, String>,
    val shootWay: String?,
    val activity: HostActivity,
    val roomId: String?,
    val sourceType: Int,
    val anchorName: String?,
    val title: String?,
    val coverUrl: String?,
    val videoUrl: String?,
    val filePath: String?,
    val eventPage: String?,
    val fromSource: String?,
    val downloadType: String?,
    val failedReason: Int?,
    val eventName: String?,
    val saveDir: String?,
    val config: EditPageParams
) : DownloadCallback15 {
    override fun onDownloadFailed(errorType: Int, failureCode: Int, errorMsg: String?) {
        Logger20.error(
            "HighLightVideoOperateImpl",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("downloadVideoAndJumpShortVideoEditPage(). onFailure. errorType=")
                    .append(errorType)
                    .append(", failureCode=")
                    .append(failureCode)
                    .append(", errorMsg=")
                    .append(errorMsg)
            )
        )
        val holder = extras
        ViewUtils2.postTo(holder.hostView, ARunnableS111S0100000_26(holder, 58))
        HighlightQualityReport.report(failureCode, "fail")
        val extra = MapUtils5.emptyMap()

        // The failure event carries no extra params. putValue takes the value first and the key
        // second, as the literal keys show.
        if (HighlightQualityReport.sourceEvent == "livesdk_anchor_highlight_post_click") {
            val event = EventFactory.createEvent("livesdk_download_replay_failed")
            event.putValue(HighlightQualityReport.roomId, "room_id")
            event.putValue("highlight_post", "download_type")
            event.putValue(HighlightQualityReport.anchorId, "anchor_id")
            event.putValue("highlight_page", "event_page")
            event.putValue("1", "from_source")
            event.putValue(errorMsg, "error_msg")
            event.putValue(failureCode, "failed_reason")
            event.putValue("highlight_page", "event_page")
            event.putAllParams(extra)
            event.send()
        }
        HighlightReporter.reportFailure(errorType, failureCode, errorMsg, shootWay)
    }

    override fun onDownloadStart(downloadId: Int) {
        // lastClickTime is overwritten here, so the duration reported on success is measured from
        // this call. Example: start at 1000 ms and success at 4500 ms report 3500.
        extras.downloadId.set(downloadId)
        HighlightQualityReport.lastClickTime = System.currentTimeMillis()
    }

    /**
     * The filePath parameter shadows the constructor field. The task receives the downloaded path
     * first and the field later as this.filePath.
     */
    override fun onDownloadSuccess(filePath: String?, fileName: String?) {
        val configParams = AppConfig2.extraParams
        val holder = extras
        ViewUtils2.postTo(
            holder.hostView,
            VideoEditJumpTask(
                holder,
                activity,
                filePath,
                shootWay,
                roomId,
                sourceType,
                anchorName,
                title,
                coverUrl,
                videoUrl,
                this.filePath,
                eventPage,
                fromSource,
                downloadType,
                failedReason,
                eventName,
                saveDir,
                config
            )
        )
        // Unlike the failure event, the success event carries paramMap as its extra params.
        val extra: Map<String, String> = paramMap

        if (HighlightQualityReport.sourceEvent == "livesdk_anchor_highlight_post_click") {
            val lastClickTime: Int =
                (System.currentTimeMillis() - HighlightQualityReport.lastClickTime).toInt()
            val event = EventFactory.createEvent("livesdk_download_live_replay_duration")
            event.putValue(HighlightQualityReport.roomId, "room_id")
            event.putValue("highlight_post", "download_type")
            event.putValue(HighlightQualityReport.anchorId, "anchor_id")
            event.putValue(lastClickTime, "duration")
            event.putValue("highlight_page", "event_page")
            event.putValue("1", "from_source")
            event.putAllParams(extra)
            event.send()
        }
        HighlightQualityReport.report(null, "finish")
        val way = shootWay
        // The monitor status is sent on every success, whatever sourceEvent is. LinkedHashMap
        // keeps the three keys in insertion order.
        val resultMap: HashMap<String, Any?> = LinkedHashMap()
        resultMap["save_path"] = filePath
        resultMap["file_name"] = fileName
        resultMap["shoot_way"] = way
        MonitorReporter.monitorStatus(0, ServiceNameBuilder.build("ttlive_highlight_jump_edit_result"), resultMap)
    }

    override fun onProgress(downloadInfo: DownloadInfo) {
        val holder = extras
        // A runnable is posted for each progress callback, carrying that update's DownloadInfo.
        ViewUtils2.postTo(holder.hostView, ARunnableS92S0200000_26(holder, downloadInfo, 22))
    }
}
