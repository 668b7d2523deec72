/*
 * Drives the multi-cohost history list. It owns a lazily created CoHostHistoryDataSource and
 * forwards reload and load-more checks to it. Row clicks become group invites, stage invites,
 * reservations or room opening. Callbacks about play type, rival info and accepted invites find
 * matching rows by owner, change their InviteItem in place and ask the view to redraw that
 * position. onCreate subscribes to two countdown events on the DataChannel, and onStart sends an
 * analytics event about what was shown, then drops those subscriptions and releases the list.
 */
package app.ui

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostHistoryFragment
import com.bytedance.android.live.liveinteract.multihost.biz.reservation.MultiCoHostNudgeCountDownEvent
import com.bytedance.android.live.liveinteract.multihost.core.countdown.MultiCoHostCountDownEvent
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class MultiCoHostHistoryPresenter(view: MultiCoHostHistoryFragment, private val dataChannel: DataChannel) :
    CohostHistoryPresenter(view), InviteListener {

    /**
     * Created on first use with this presenter passed in; historyList returns this same instance.
     */
    private val historyDataSource by lazy { CoHostHistoryDataSource(this) }

    val historyList: CoHostHistoryDataSource
        get() = historyDataSource

    /**
     * Only asks the view, when present, to redraw the list.
     */
    override fun onRefresh() {
        view?.refreshView()
    }

    override fun onStart() {
        // Owner ids go into sets, so several shown rows for one owner count once, and a row
        // without an owner counts as id 0.
        val showAnchorSet: MutableSet<Long> = mutableSetOf()
        val availableAnchorSet: MutableSet<Long> = mutableSetOf()
        // Unlike the anchor sets, these are plain counters: two shown cohost-record rows for the
        // same owner add 2.
        var cohostRecordCount = 0
        var matchHistoryCount = 0
        historyList.getItems()
            .forEach {
                when (it) {
                    is CoHostHistoryAnchorItem -> {
                        if (it.isShown) {
                            showAnchorSet.add(it.room.owner?.id ?: 0L)
                            if (CoHostHistoryItemUtils.isAnchorAvailable(it.extraInfo)) {
                                availableAnchorSet.add(it.room.owner?.id ?: 0L)
                            }
                            if (it.isCohostRecord) {
                                cohostRecordCount++
                            }
                        }
                    }
                    is CoHostHistorySection -> {
                        // Sections add only their shown extra items, and these count toward the
                        // match-record total.
                        it.extraItems.forEach { sectionItem ->
                            if (sectionItem.isShown) {
                                matchHistoryCount++
                            }
                        }
                    }
                    else -> {}
                }
            }
        // Group A of the setting reports the list as "anchor"; any other group reports
        // "cohost_record".
        val displayType =
            if (CoHostShowHistoryListSetting.isGroupA()) "anchor" else "cohost_record"

        // Ids are sent as strings, so a missing current room is sent as the text "null".
        LiveEventFactory.createEvent("livesdk_connection_history_list_show")
            .also { event ->
                event.putValue(
                    CohostUtils.currentRoom()?.id.toString(),
                    "room_id"
                )
                event.putValue(
                    CohostUtils.getOwnerUserId().toString(),
                    "anchor_id"
                )
                event.putValue(displayType, "display_type")
                event.putValue(showAnchorSet.size, "show_anchor_cnt")
                event.putValue(availableAnchorSet.size, "available_anchor_cnt")
                event.putValue(matchHistoryCount, "show_match_record_cnt")
                event.putValue(cohostRecordCount, "show_cohost_record_cnt")
                event.send()
            }

        // Removes both subscriptions made in onCreate, after the counts above have been read from
        // the items.
        dataChannel.removeObserver(this)
        historyList.release()
    }

    override fun onReload() {
        historyList.refresh()
    }

    /**
     * Load-more is allowed only while the data source's hasMore returns true.
     */
    override fun canLoadMore(): Boolean = historyList.hasMore()

    override fun onMatchClick(
        item: InviteItem,
        from: InteractMode,
        cancelInvite: Boolean,
        source: Long
    ) {
        val room = item.room
        var groupChannelId = CohostUtils.getGroupChannelId(room)
        // Without a group channel yet, the linkmic status is fetched before inviting
        if (groupChannelId == 0L) {
            // The status request uses the stored room id, or 0 when none is stored, plus the
            // target's owner and room ids as strings. Success passes the response's linkmicId,
            // which may be null, and failure passes null. Either way the invite still goes out,
            // with groupChannelId 0.
            ServiceLocator.instance()
                .getService(CoHostApi::class.java)
                .getUserLinkmicStatusMultiCoHost(
                    LinkMicRoomStore.getRoomId() ?: 0L,
                    room.ownerUserId.toString(),
                    room.id.toString(),
                    "", "", "", ""
                )
                .compose(IoMainSchedulerTransformer())
                .to(bindUntilDestroy())
                .subscribe({
                    CoHostInviteUtil.sendGroupInvite(
                        item,
                        from,
                        cancelInvite,
                        it.data?.linkmicId,
                        this,
                        source,
                        groupChannelId
                    )
                }, {
                    CoHostInviteUtil.sendGroupInvite(
                        item,
                        from,
                        cancelInvite,
                        null,
                        this,
                        source,
                        groupChannelId
                    )
                })
            // Returns early so the direct invite below is not also sent while the status request
            // is pending.
            return
        } else {
            // With a known group channel, the invite goes out at once with an empty linkmic id.
            CoHostInviteUtil.sendGroupInvite(
                item,
                from,
                cancelInvite,
                "",
                this,
                source,
                groupChannelId
            )
        }
    }

    override fun onFollowRoom(room: Room) {
        CoHostInviteUtil.onInvite(null, room)
    }

    override fun onRoomClick(room: Room) {
        CoHostInviteUtil.openRoom(room)
    }

    override fun onTakeStageClick(
        item: InviteItem,
        from: InteractMode,
        cancelInvite: Boolean,
        source: Long
    ) {
        // Stage invites skip the group-channel check and tag the invite with the match helper's
        // current source tag.
        CoHostInviteUtil.sendInvite(
            item,
            from,
            cancelInvite,
            LiveInteractServices.getLiveMatchHelper().getHelperState().getSourceTag(),
            this,
            source
        )
    }

    override fun onPlayTypeChanged(playType: Int, min: Int, max: Int, ownerId: Long) {
        // Each matching row whose ownerId equals the given owner gets the new play type and record
        // range on its extraInfo. A row without extraInfo is left unchanged but is still redrawn.
        CollectionUtils.filterInstances(historyList.getItems()) {
            it.ownerId == ownerId
        }.forEach {
            // The matching item is the entry's key, or else its value
            (it.key as? InviteItem ?: it.value as InviteItem?)?.let { inviteItem ->
                inviteItem.extraInfo?.apply {
                    showPlayType = playType
                    CoHostHistoryItemUtils.applyRecordInfo(this, min, max, inviteItem)
                }
            }
            // Redraws the key's index in the list, paired with the entry's value.
            view?.updateItem(historyList.getItems().indexOf(it.key), it.value)
        }
    }

    override fun onRivalInfoChanged(min: Int, max: Int, ownerId: Long) {
        CollectionUtils.filterInstances(historyList.getItems()) {
            it.ownerId == ownerId
        }.forEach {
            // A negative min skips the record update, but the row is still redrawn.
            if (min >= 0) {
                val inviteItem = it.key as? InviteItem ?: it.value as InviteItem?
                CoHostHistoryItemUtils.applyRecordInfo(inviteItem?.extraInfo, min, max, inviteItem)
            }
            view?.updateItem(historyList.getItems().indexOf(it.key), it.value)
        }
    }

    override fun onDismiss() {}

    override fun onHostClick(item: InviteItem) {
        // The current room comes from the global data channel. When it is absent, its ids are
        // tracked as "null" and the reserve call gets room id 0.
        val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?
        EventTracker.trackReserve(
            room?.ownerUserId.toString(),
            item.room.ownerUserId.toString(),
            room?.id.toString()
        )
        // Success goes to MultiCoHostReserveConsumer with this presenter. Failure goes through
        // onInviteError, which shows the error on the view.
        ServiceLocator.instance()
            .getService(CoHostApi::class.java)
            .reserve(room?.id ?: 0L, item.room.id, item.room.ownerUserId, 1)
            .compose(IoMainSchedulerTransformer())
            .to(bindUntilDestroy())
            .subscribe(MultiCoHostReserveConsumer(room, item, this), {
                onInviteError(it, item.room)
            })
    }

    override fun onInviteAccepted(id: Long, room: Room, roomId: RivalExtraInfo) {
        // Rows are picked by CoHostOwnerMatchPredicate with id and -1. Each match gets the
        // accepted room and rival info, and cohostState is rebuilt last, after both have been
        // replaced.
        CollectionUtils.filterInstances(
            historyList.getItems(), CoHostOwnerMatchPredicate(id, -1L)
        ).forEach {
            (it.key as? InviteItem ?: it.value as InviteItem?)?.let { inviteItem ->
                inviteItem.room = room
                inviteItem.extraInfo = roomId
                inviteItem.cohostState = inviteItem.buildState()
            }
            view?.updateItem(historyList.getItems().indexOf((it.key)), it.value)
        }
    }

    override fun onInviteError(t: Throwable, room: Room) {
        view?.showError(t)
    }

    override fun onCreate() {
        super.onCreate()
        // Registers both observers with this presenter as owner: countdown events go to
        // CoHostHistoryRefreshFunction and nudge countdown events go to
        // CoHostHistoryUpdateFunction. onStart removes both.
        dataChannel.observe(
            MultiCoHostCountDownEvent::class.java,
            this,
            CoHostHistoryRefreshFunction(this)
        )
        dataChannel.observe(
            MultiCoHostNudgeCountDownEvent::class.java,
            this,
            CoHostHistoryUpdateFunction(this)
        )
    }
}
