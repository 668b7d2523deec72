/*
 * Fetches the message list and picks report items from it. If none remain, it shows a toast;
 * otherwise it enables the cross-app feature-diff API and submits the report. A count limit is
 * read from a setting only when useCount is true.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.report.ReportUtils
import com.ss.android.ugc.aweme.im.saas.host.api.foundation.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * 创建报告列表并提交上报
 *
 * 1. 获取当前消息列表
 * 2. 根据配置决定限制条数
 * 3. 列表为空时弹出提示，否则提交上报
 */
suspend fun ReportSendContinuation(activity: Activity, messageModel: MessageModel, message: ChatMessage4?, params: ReportParams6, useCount: Boolean) {
    TraceLogger.begin("ReportUtils@d61.sendReportV2\$1\$1")
    val list = messageModel.fetchMessageList()
    val count: Int? = if (useCount) {
        SettingsManager.getInstance().getInt("dm_report_public_group_msg_count", 21)
    } else {
        null
    }
    // Without a target message, items are built from the whole list and at most count are kept, or
    // DEFAULT_COUNT when count is null.
    val reports = if (message == null) {
        ListUtils17.take(ReportUtils.buildReportItems(list), count ?: ReportUtils.DEFAULT_COUNT)
    } else {
        ReportUtils.filterReports(list, message, count)
    }
    if (reports.isEmpty()) {
        val toast = ToastBuilder6(activity)
        toast.setText(activity.getString(R.string.gjo))
        toast.show()
        // The trace is ended before the early return so that its span is closed on this path too.
        TraceLogger.end("ReportUtils@d61.sendReportV2\$1\$1")
        return
    }
    val api = IMCrossAppFeatureDiffHolder.getCrossAppFeatureDiffApi()
    api?.enableFeatureDiff()
    ReportUtils.sendReport(activity, params, reports)
    TraceLogger.end("ReportUtils@d61.sendReportV2\$1\$1")
}
