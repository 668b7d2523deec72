/*
 * Reports the outcome of loading a report page in a kit view. A successful render sends a
 * load-finish event with timing data, and a load error sends a monitor status with user and room
 * context. Both paths read the shared ReportParams2, and onRender also writes renderTime and
 * reportPageLoadDuration back into it.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReportViolationPreloadSetting
import com.bytedance.android.livesdk.usermanage.UserManageService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONObject

class ReportLoadCallback(
    val service: UserManageService,
    val reportUrl: String,
    val reportParams: ReportParams2,
) : KitLinkedNode2() {

    override fun onRender(view: KitView) {
        if (LiveReportViolationPreloadSetting.getEnable()) {
            // When preload is enabled, the cached ShareReportSender instance is cleared once the
            // page renders.
            ShareReportSender.cachedInstance = null
        }
        reportParams.renderTime = System.currentTimeMillis()
        val renderTime = reportParams.renderTime
        val startTime = reportParams.startTime
        // The duration is -1 when either timestamp is zero or negative. For example, startTime
        // 1000 and renderTime 1450 give 450.
        val loadDuration = if (renderTime <= 0 || startTime <= 0) -1L else renderTime - startTime
        reportParams.reportPageLoadDuration = loadDuration
        // Optional fields are added only when they are non-empty, or positive for ids, so absent
        // values are left out instead of being sent blank.
        val params = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(reportParams.enterMethod)) {
            params.put("enter_method", reportParams.enterMethod)
        }
        if (!TextUtils.isEmpty(reportParams.enterFrom)) {
            params.put("enter_from_merge", reportParams.enterFrom)
        }
        if (!TextUtils.isEmpty(reportParams.actionType)) {
            params.put("action_type", reportParams.actionType)
        }
        if (reportParams.anchorId > 0) {
            params.put("anchor_id", reportParams.anchorId.toString())
        }
        if (reportParams.roomId > 0) {
            params.put("room_id", reportParams.roomId.toString())
        }
        if (!TextUtils.isEmpty(reportParams.requestId)) {
            params.put("request_id", reportParams.requestId)
        }
        if (!TextUtils.isEmpty(reportParams.scene)) {
            params.put("scene", reportParams.scene)
        }
        when {
            // Report type code "3" always wins and sends report_question. Otherwise reportType is
            // used only when it is non-empty.
            reportParams.reportTypeCode == "3" -> params.put("report_type", "report_question")
            !TextUtils.isEmpty(reportParams.reportType) -> params.put("report_type", reportParams.reportType)
        }
        if (!TextUtils.isEmpty(reportParams.requestPage)) {
            params.put("request_page", reportParams.requestPage)
        }
        // The timing values are sent as strings, so an unset load duration appears as "-1".
        val statusStr = reportParams.violationStatusPreload.toString()
        val durationStr = reportParams.violationPerceptionDuration.toString()
        val loadTimeStr = reportParams.reportPageLoadDuration.toString()
        val event = LiveEventFactory.createEvent("livesdk_report_page_load_finish")
        event.putAllParams(params)
        event.putValue(statusStr, "is_violation_status_preload")
        event.putValue(durationStr, "violation_perception_duration")
        event.putValue(loadTimeStr, "report_page_load_duration")
        event.send()
    }

    /**
     * Builds a monitor payload for a failed load; a null error becomes onLoadUnknownFailed.
     */
    override fun onLoadErrorDetail(view: KitView, url: String?, error: String?) {
        val reason = error ?: "onLoadUnknownFailed"
        val params = HashMap<String, Any?>()
        // Unlike onRender, these keys are written without emptiness checks.
        params.put("to_user_id", reportParams.toUserId.toString())
        params.put("request_page", reportParams.requestPage)
        params.put("event_page", "live_detail")
        params.put("admin_type", UserManageService.getAdminType(reportParams))
        when {
            reportParams.reportTypeCode == "3" -> params.put("report_type", "report_question")
            !TextUtils.isEmpty(reportParams.reportType) -> params.put("report_type", reportParams.reportType)
        }
        if (!TextUtils.isEmpty(reportParams.videoId)) {
            params.put("video_id", reportParams.videoId)
        }
        if (!StringUtils7.isEmpty(EnterRoomSession.getCurrentSession().enterLiveMethod)) {
            params.put("enter_live_method", EnterRoomSession.getCurrentSession().enterLiveMethod)
        }
        params.put("small_picture_order", EnterParams4.getSmallPictureOrder())
        params.put("live_window_mode", EnterParams4.getLiveWindowMode())
        // room_orientation is landscape whenever DisplayUtils3 does not report portrait.
        if (DisplayUtils3.isPortrait()) {
            params.put("room_orientation", "portrait")
        } else {
            params.put("room_orientation", "landscape")
        }
        // On Android, JSONObject.put with a null value removes the key, so null entries such as an
        // empty request_page are dropped from the payload.
        val json = JSONObject()
        for ((key, value) in params) {
            json.put(key, value)
        }
        json.put("enter_from", reportParams.enterFrom)
        json.put("enter_method", reportParams.enterMethod)
        json.put("use_spark", true)
        json.put("report_url", reportUrl)
        json.put("fail_reason", reason)
        LiveMonitorReporter.reportStatus(0, "ttlive_live_report_load_fail", json)
        DataChannelGlobal.LLILLJJLI.fG2(NullStringMapValueHolder::class.java, null)
    }
}
