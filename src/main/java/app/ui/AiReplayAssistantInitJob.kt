package app.ui

import android.view.View
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter

/**
 * 管理员设置引导中 AI 回复助手入口的初始化任务：
 * 监听 AI 回复权限状态，交给 [AiReplyPermissionCollector] 处理
 */
suspend fun aiReplayAssistantInitJob(
    holder: CoroutineContextHolder,       // 协程作用域，用于启动子任务
    tipView: View?,                       // 入口 View，按权限显示/隐藏
    adapter: LiveAdminSettingGuideAdapter,// 数据源 Adapter，用于获取 DataChannel 和 LifecycleOwner
    anchorView: View,                     // 用于红点展示
    titleView: TitleTextView              // 开关状态文字 View
) {
    // No end call follows here, because collect below only returns when the permission flow
    // completes or this coroutine is cancelled.
    TraceSection.begin("LiveAdminSettingGuideAdapter@ff9f.initAiReplayAssistant\$1")

    // 权限状态 Flow 不会结束，持续收集
    AiReplyService.getService().hasPermission
        .collect(AiReplyPermissionCollector(tipView, holder, adapter, anchorView, titleView))
}
