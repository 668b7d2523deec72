/*
 * Pushes fan-ticket counts into presenters when the link list or guest info changes. Each
 * presenter is matched to list entries by interact id. The matched entry's fan ticket is
 * overwritten with the value from the store's latest fan-ticket notice and then passed to
 * `updateLinkPlayerInfo`. `onLinkListChanged` runs only for non-anchor roles and converts
 * `LinkListUser` entries first. `onGuestInfoChanged` runs for every role and passes entries as
 * they are.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser

class GuestFanTicketListener(val presenter: GuestPresenterStore) : LinkChangeCallback {
    override fun onLinkListChanged(linkPlayerInfoList: LinkPlayerMap<LinkListUser, LinkMessage>, triggerType: Int) {
        // Anchors get no updates from link-list changes.
        if (!presenter.isAnchorRole) {
            // Every presenter is checked against every entry, and each entry whose interact id
            // matches is updated.
            presenter.getPresenters().forEach { target ->
                linkPlayerInfoList.getItems().forEach {
                    if (target.getInteractId() == it.linkMicId) {
                        val fanTicketCount = presenter.fanTicketCountMap[it.user?.id] ?: 0L
                        // Example: a stored 10 against an incoming 7 is removed, while a stored 5
                        // against 7, or any stored count against an incoming 0, is kept.
                        if (fanTicketCount > 0 && it.fanTicket != 0L && fanTicketCount > it.fanTicket) {
                            presenter.fanTicketCountMap.remove(it.user?.id)
                        }

                        // Take the count from the latest room notice, or 0 when it has none.
                        it.fanTicket = presenter.fanTicketNotice?.userFanTicket?.find { ticket ->
                            ticket.userId == it.user?.id
                        }?.fanTicket ?: 0L
                        // The entry is converted first because presenters take `LinkPlayerInfo`.
                        target.updateLinkPlayerInfo(TextUtils.toLinkPlayerInfo(it))
                    }
                }
            }
        }
    }

    /**
     * Unlike `onLinkListChanged`, there is no anchor-role check here.
     */
    override fun onGuestInfoChanged(linkPlayerInfoList: LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>, triggerType: Int) {
        presenter.getPresenters().forEach { target ->
            linkPlayerInfoList.getItems().forEach {
                if (target.getInteractId() == it.mInteractIdStr) {
                    val fanTicketCount = presenter.fanTicketCountMap[it.mUser?.id] ?: 0L
                    if (fanTicketCount > 0 && it.mFanTicket != 0L && fanTicketCount > it.mFanTicket) {
                        presenter.fanTicketCountMap.remove(it.mUser?.id)
                    }

                    // Writes into the entry held by the map that was passed in, and uses 0 when no
                    // notice or no matching user exists.
                    it.mFanTicket = presenter.fanTicketNotice?.userFanTicket?.find { ticket ->
                        ticket.userId == it.mUser?.id
                    }?.fanTicket ?: 0L
                    // The same mutated object is handed to the presenter without copying.
                    target.updateLinkPlayerInfo(it)
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
    }
}
