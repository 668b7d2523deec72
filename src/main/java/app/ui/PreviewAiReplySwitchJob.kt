/*
 * Opens a trace section, then collects the AI reply service's switch state flow into a
 * PopupStateCollector built from the given flag holder and title view.
 */
package app.ui

import Y.PopupStateCollector

/**
 * BasePreviewSettingMainFragmentSheetInitializer.initAIReply() 的内层任务：
 * 监听 AI 回复开关的全局状态
 */
suspend fun previewAiReplySwitchJob(
    switchFlag: BooleanHolder,
    previewAiReplyTitle: TitleTextView,
) {
    TraceSection.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.initAIReply\$1\$1\$1")

    // 从全局服务获取 AI 回复开关状态 Flow，注册收集器
    AiReplyService.getService().switchStateFlow
        .collect(
            PopupStateCollector(switchFlag, previewAiReplyTitle, 0)
        )
}
