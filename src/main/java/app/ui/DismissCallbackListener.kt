/*
 * Handles the closing of the long-press menu dialog by clearing share state, then notifying the
 * caller and other listeners through EventBus3 in a fixed order.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.ShareExtService

/**
 * 长按菜单关闭时的监听器，带外部传入的 dismiss 回调：
 * 1. 重置分享状态
 * 2. 调用 dismiss 回调
 * 3. 来源为长按且页面仍存活时发送 DislikeEvent2
 * 4. 发送 EventParams8
 */
class DismissCallbackListener(
    val aweme: Aweme?,
    val onDismissCallback: (() -> Unit)?,
    val source: String?,
    val host: HostActivity
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // 重置分享状态
        val shareService = ServiceManager.get().getService(ShareExtService::class.java)
        shareService.resetShareState(aweme)

        // 调用外部传入的 dismiss 回调
        onDismissCallback?.invoke()

        // 来源为长按且页面仍存活时发送事件
        if (source == "long_press" && !host.isFinishing && !host.isDestroyed) {
            // Page type is fixed at 1 here, unlike LongPressDismissListener, which picks it from
            // the host's class.
            EventBus3.post(DislikeEvent2(1, host.hashCode()))
        }

        // Posted on every dismiss, whatever the source or page state.
        EventBus3.post(EventParams8(false, true, 4))
    }
}
