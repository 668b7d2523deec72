/*
 * Keeps each guest's entry in MultiGuestInfoCenter in step with list changes, whether they arrive
 * by IM message or by fetch. Both paths obtain the entry for each item's interact id, skip the
 * item when none is returned, and replace its user with the item's user and blurred avatar. When
 * the fan-ticket optimization is on, they also rebuild the score view data. Fetch failures are
 * only logged.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser

/**
 * 榜单信息中心数据变更监听器
 */
class MultiGuestInfoChangeListener(
    private val infoCenter: MultiGuestInfoCenter
) : LinkChangeCallback {
    override fun onListChangeByIM(
        linkInfo: LinkPlayerMap<LinkListUser, LinkMessage>,
        changeSource: Int
    ) {
        MultiGuestUtils.d("MultiGuestInfoCenter", "onListChangeByIM source=$changeSource")
        linkInfo.getList().forEach {
            val interactId = it.linkMicId
            val userInfo = infoCenter.obtainLinkInfo(interactId, false, false) ?: return@forEach
            // Items with a null user are skipped here, while the fetch path passes mUser on as it
            // is.
            val user = it.user ?: return@forEach
            userInfo.userOptional.onNext(listOf(UserWithAvatar(user, it.blurredAvatar)))

            if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
                val newViewData = infoCenter.buildScoreBizViewData(user.id, interactId)
                // Emits only when the rebuilt data differs by equals, so an unchanged list does
                // not notify observers again.
                if (newViewData != userInfo.scoreBizViewData.value)
                    userInfo.scoreBizViewData.onNext(newViewData)
            }
        }

    }

    override fun onFetchFailed(t: Throwable) {
        MultiGuestUtils.i("MultiGuestInfoCenter", "onFetchFailed t=${t.message}")
    }

    override fun onListChangeByFetch(
        guestInfo: LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>,
        changeSource: Int
    ) {
        MultiGuestUtils.d("MultiGuestInfoCenter", "onListChangeByFetch source=$changeSource")
        guestInfo.getList().forEach {
            // Items without a string interact id are skipped, because the entry lookup needs it.
            val interactId = it.mInteractIdStr ?: return@forEach
            val userInfo = infoCenter.obtainLinkInfo(interactId, false, false) ?: return@forEach
            userInfo.userOptional.onNext(listOf(UserWithAvatar(it.mUser, it.blurredAvatar)))

            if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
                val newViewData = infoCenter.buildScoreBizViewData(it.mUser?.id, interactId)
                // Same equality check as the IM path, so a fetch that repeats the current data
                // emits nothing.
                if (newViewData != userInfo.scoreBizViewData.value)
                    userInfo.scoreBizViewData.onNext(newViewData)
            }
        }

    }
}
