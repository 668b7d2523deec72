/*
 * Clears share state when the long-press menu closes. For a long-press source on a page still
 * alive, it posts a DislikeEvent2 tagged with the page kind and the activity's hash.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.ShareExtService

/**
 * 长按菜单关闭时的监听器：
 * 1. 重置分享状态
 * 2. 来源为长按且页面仍存活时，按页面类型发送 DislikeEvent2
 */
class LongPressDismissListener(
    val activity: HostActivity,
    val source: String?,
    val aweme: Aweme?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // 重置分享状态
        val shareService = ServiceManager.get().getService(ShareExtService::class.java)
        shareService.resetShareState(aweme)

        // 来源为长按且页面仍存活时发送事件
        if (source == "long_press" && !activity.isFinishing && !activity.isDestroyed) {
            // A host matching neither type still gets an event, with -1.
            val type = when (activity) {
                is MainPageFragment2 -> 1
                is DetailPageProvider -> 2
                else -> -1
            }
            EventBus3.post(DislikeEvent2(type, activity.hashCode()))
        }
    }
}
