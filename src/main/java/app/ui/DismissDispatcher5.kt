/*
 * Dismiss listener whose behavior is picked by kind, with the objects it needs passed in as
 * untyped captures that each branch casts to the types it expects. Kind 0 opens a platform page
 * for a song once the dialog closes. Kind 1 compares the topic list captured before the dialog
 * opened with the component's current topics and queues an exit log task to run after idle. Any
 * other kind does nothing.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspPlatform

class DismissDispatcher5(
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> run {
                @Suppress("UNCHECKED_CAST")
                val HostActivity = capture0 as HostActivity
                @Suppress("UNCHECKED_CAST")
                val AddSongContextData = capture1 as AddSongContextData
                // The chat room context is null when no service instance is returned, and the
                // platform is always passed as UNKNOWN.
                AddToDspServiceProxy.openPlatformPage(
                    HostActivity,
                    pluggableSpi(IIMChatRoomOpenService::class.java)?.resolveChatRoomContext(HostActivity),
                    AddSongContextData,
                    DspPlatform.UNKNOWN,
                    null,
                    true
                )
            }
            1 -> run {
                @Suppress("UNCHECKED_CAST")
                val v = capture0 as ExploreViewPagerComponent
                @Suppress("UNCHECKED_CAST")
                val oldList = capture1 as List<*>
                // True whenever the number of topics differs, for example 3 old topics against 2
                // current ones, even if no order changed.
                val reorder = oldList.size != v.customTopics.map { it.topicId }.size
                val topicIds = v.customTopics.map { it.topicId }
                // common holds the old ids still present. Example: old [a, b, c] and current [b,
                // a] filter to [a, b], which is not equal to [b, a], so changed is true; the sizes
                // 3 and 2 also make reorder true.
                val common = ListUtils10.intersect(oldList, topicIds)
                // The kept topics, in their previous order, differ from the current topic order
                val changed = oldList.filter { common.contains(it) } != topicIds
                val fromPage: String = TuxSheet._pnsPageId
                val dismissCallback = DialogUtils5.getDismissCallback(dialog)
                // Only a dismiss callback that carries a page id reports the computed change flag;
                // any other dismissal logs changed as false with the page id "other".
                if (dismissCallback is DialogActionWithPageId) {
                    ExploreTracker.runAfterIdle(ManagePageExitLogTask(changed, reorder, dismissCallback.pageId))
                } else {
                    ExploreTracker.runAfterIdle(ManagePageExitLogTask(false, reorder, "other"))
                }
            }
        }
    }
}
