/*
 * Opens a trace section, then collects the AI reply service's permission flow into a
 * StateCollector bound to the preview setting widget.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import Y.StateCollector

/**
 * PreviewSettingWidget.onShow() 中监听 AI 回复权限状态的任务
 */
suspend fun previewPermissionJob(
    widget: PreviewSettingWidget,
) {
    TraceSection.begin("PreviewSettingWidget@ad1d.onShow\$5")

    AiReplyService.getService().hasPermission.collect(StateCollector(widget, 3))
}
