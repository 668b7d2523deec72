package app.ui

import X._02e8
import android.view.View
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import kotlin.jvm.internal.AFwS283S0000000_6
import lambdas.AdminSettingClickListener
import Y.StateCollector

/**
 * AI 回复权限状态变化时的处理器
 */
class AiReplyPermissionCollector(
    private val tipView: View?,                         // 入口 View
    private val scope: CoroutineContextHolder,           // 协程作用域
    private val adapter: LiveAdminSettingGuideAdapter,  // 数据源
    private val anchorView: View,                       // 用于红点
    private val titleView: TitleTextView                // 开关状态文字 View
) : _02e8<Boolean> {

    /**
     * Flow 发射新值时的回调
     */
    override suspend fun emit(value: Boolean) {
        onPermissionChanged(value)
    }

    /**
     * 权限变化回调
     */
    suspend fun onPermissionChanged(hasPermission: Boolean) {
        if (!hasPermission) {
            tipView?.setGone()
            return
        }

        tipView?.setVisible()

        // 持续监听开关状态并更新文字
        scope.launchJob {
            TraceSection.begin("LiveAdminSettingGuideAdapter@ff9f.initAiReplayAssistant\$1\$1\$1")
            AiReplyService.getService().switchStateFlow
                .collect(StateCollector(titleView, 26))
        }

        val service = AiReplyService.getService()
        val channel = adapter.dataChannel
        service.getAiCommentReplySwitch(channel)

        anchorView.bindRedDot(
            adapter.lifecycleOwner,
            null,
            RedDotType.LIVE_BROADCAST_AI_REPLY_SETTING,
            null
        )

        tipView?.let { ViewConfigurer.configure(it, AFwS283S0000000_6.`get$arr$`(26)) }

        // 绑定入口的点击回调
        tipView?.let { ViewUtils5.setOnClick(AdminSettingClickListener(adapter, 434), it) }
    }
}
