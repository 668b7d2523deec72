/*
 * Presenter for the multi-host invite list. It reacts to invite results by finding the matching
 * invite items and asking the view to redraw their buttons. It starts invites, checking the link
 * status first when the room has no group channel id, and it reserves invites. It also drives a
 * status polling loop. onCreate gives the loop its data source and may subscribe to a data
 * channel. onDestroy stops the loop, swaps in a no-op handler and clears the shared countdown
 * scheduler.
 */
package app.ui

import Y.CallbackDispatcher
import Y.InviteListConsumer
import Y.LinkmicConsumer
import Y.MultiCoHostResultConsumer

import android.os.SystemClock

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.BaseMultiHostInviteListFragment
import com.bytedance.android.live.liveinteract.platform.common.datachannel.CohostStateInMgChannel
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2CohostPanelRealtimeUpdateOpt
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.jvm.internal.AwS575S0100000_13

abstract class BaseMultiCoHostInviteListPresenter(fragment: BaseMultiHostInviteListFragment, val dataChannel: DataChannel) : InviteListController(fragment), InviteListener {

    companion object {
        private const val TAG = "BaseMultiCoHostInviteListPresenter"
    }

    var state: LinkState? = null

    /**
     * Set by both apply paths as soon as the request is sent, before any response arrives; nothing
     * here clears it.
     */
    var applyPending = false

    /**
     * LinkedHashMap keeps entries in insertion order, keyed by id.
     */
    var roomExtraInfos: MutableMap<Long, RivalExtraInfo> = LinkedHashMap()

    val userExtraInfos: MutableMap<Long, RivalExtraInfo> = LinkedHashMap()

    var currentTitle: String = ""

    var selectedRoomIds: List<String> = emptyList()

    val statusLoop = MultiCoHostStatusLoop()

    /**
     * Becomes statusLoop's data source in onCreate, and is replaced by a no-op handler in
     * onDestroy.
     */
    val loopListener = InviteListLoopListener(this)

    var loading: Boolean = false

    /**
     * When no view is attached, the error is dropped.
     */
    final override fun onInviteError(e: Throwable?, room: Room) {
        view?.onInviteError(e, room)
    }

    /**
     * Only the first item for the room gets its showPlayType and play type updated, but every
     * matching item has its button redrawn. For example, items [header, A(room 5), B(room 5)]
     * redraw positions 1 and 2.
     */
    final override fun updatePlayTypeByRoomId(oldPlayType: Int, newPlayType: Int, playType: Int, roomId: Long) {
        val inviteItems = items.filterIsInstance<InviteItem>().filter {
            it.room.id == roomId
        }
        // Returning here also skips the battle check below, so with no matching invite item the
        // loop is not restarted.
        if (inviteItems.isEmpty()) return
        inviteItems[0].rivalExtraInfo?.showPlayType = oldPlayType
        inviteItems[0].rivalExtraInfo?.let {
            CoHostHistoryItemUtils.updatePlayType(it, newPlayType, playType, inviteItems[0])
        }

        inviteItems.forEach { item ->
            val pos = items.indexOf(item)
            LiveLogger.debug(TAG, "updateInviteItemPlayTypeByRoomId update item pos = $pos nickname = ${UserNameFormatter.format(item.room.owner)}")
            view?.updateItemButton(pos)
        }

        items.firstOrNull {
            it is OptPairGroupItem
        }?.takeIf {
            it is OptPairGroupItem
        }?.let {
            // the first battle entry that is waiting on this room
            val itemBattle = (it as OptPairGroupItem).items.firstOrNull { entry ->
                entry is BattleInfo && entry.room.requestRoomList?.contains(roomId) == true
            }
            itemBattle?.let {
                LiveLogger.debug(TAG, "triggerRefreshLoop roomId:$roomId")
                statusLoop.tryStartLoop(isFirst = true)
            }
        }
    }

    /**
     * Rolls the play type back on the first matching item only when oldPlayType is zero or more; a
     * negative value still redraws the buttons.
     */
    final override fun onInviteFailed(oldPlayType: Int, newPlayType: Int, roomId: Long) {
        val inviteItems = items.filterIsInstance<InviteItem>().filter {
            it.room.id == roomId
        }
        if (inviteItems.isEmpty()) return
        if (oldPlayType >= 0) {
            inviteItems[0].rivalExtraInfo?.let {
                CoHostHistoryItemUtils.updatePlayType(it, oldPlayType, newPlayType, inviteItems[0])
            }
        }
        inviteItems.forEach { item ->
            val pos = items.indexOf(item)
            LiveLogger.debug(TAG, "onInviteFailed update item pos = $pos nickname = ${UserNameFormatter.format(item.room.owner)}")
            view?.updateItemButton(pos)
        }
    }

    final override fun onInviteListShown() {
        view?.onInviteListShown()
    }

    final override fun onDismiss() {
        LiveLogger.debug(TAG, "rechargeUserInfoForConflict")
        LiveInteractServices.getMultiHostService().rechargeUserInfo(null)
    }

    /**
     * Matches items by the owner's uid, not by room id, so every row for that host receives
     * newestRoom.
     */
    final override fun onInviteAccepted(uid: Long, newestRoom: Room, newestRivalExtraInfo: RivalExtraInfo?) {
        val inviteItems = items.filterIsInstance<InviteItem>().filter {
            it.room.owner.id == uid
        }
        if (inviteItems.isEmpty()) return
        // Saved before the overwrite so the new extra info keeps the earlier suggestion; if
        // newestRivalExtraInfo is null, the suggestion is lost.
        val oldSuggestionInfo = inviteItems[0].rivalExtraInfo?.userSuggestionInfo

        inviteItems[0].rivalExtraInfo = newestRivalExtraInfo
        // Computed after the new extra info is assigned, so the flag reflects it.
        inviteItems[0].computedFlag = inviteItems[0].computeFlag()

        oldSuggestionInfo?.let {
            inviteItems[0].rivalExtraInfo?.userSuggestionInfo = oldSuggestionInfo
        }
        inviteItems.forEach { item ->
            item.room = newestRoom
            val pos = items.indexOf(item)
            LiveLogger.debug(TAG, "updateInviteItemPlayTypeByUid update item pos = $pos nickname = ${UserNameFormatter.format(item.room.owner)}")
            view?.updateItemButton(pos)
        }
    }

    /**
     * Stops polling before swapping in the no-op handler, so a late tick cannot reach
     * loopListener.
     */
    override fun onDestroy() {
        dataChannel.VF2(this)
        statusLoop.stopLoop()
        statusLoop.dataSource = NoOpLinkmicStatusHandler()
        CountdownScheduler.pending.clear()
        CountdownScheduler.timer?.dispose()
    }

    /**
     * With a group channel id of 0, the host's link status is fetched first and the consumers
     * decide what to send. Any other id sends the invite straight through that channel.
     */
    final override fun startApply(
        item: InviteItem,
        newType: InviteType,
        isCopy: Boolean,
        invitePos: Long
    ) {
        val room = item.room
        val startTime = ElapsedTime()
        val groupCId = CohostUtils.getGroupChannelId(room)
        // This holder is shared by both consumers below and starts out carrying the channel id.
        startTime.element = groupCId
        if (groupCId == 0L) {
            // A missing current room id is sent as 0.
            val getUserLinkmicStatusMultiCoHost = NetworkServices.getService(CoHostApi::class.java).getUserLinkmicStatusMultiCoHost(
                LinkRoomHelper.getCurrentRoomId() ?: 0L,
                room.ownerUserId.toString(),
                room.id.toString(),
                "",
                "",
                "",
                ""
            )
            getUserLinkmicStatusMultiCoHost.compose(IoMainSchedulerTransformer()).`as`(autoDispose())
                .subscribe(InviteListConsumer(startTime, room, item, newType, isCopy, this, invitePos, 0), MultiCoHostResultConsumer(item, newType, isCopy, this, invitePos, startTime, 1))
        } else {
            CoHostInviteUtil.sendInviteWithChannelId(item, newType, isCopy, item.inviteMessage ?: "", this, invitePos, groupCId)
        }
        // Set on both branches before the status call or invite completes.
        applyPending = true
    }

    final override fun refreshRoom(room: Room) {
        CoHostInviteUtil.updateRoom(room)
    }

    final override fun handleRoomChanged(item: InviteItem, room: Room) {
        CoHostInviteUtil.onInvite(item, room)
    }

    /**
     * Sends without the status lookup or any group channel id.
     */
    final override fun startApplyWithoutCheck(
        item: InviteItem,
        newType: InviteType,
        isCopy: Boolean,
        invitePos: Long
    ) {
        CoHostInviteUtil.sendInvite(item, newType, isCopy, item.inviteMessage ?: "", this, invitePos)
        applyPending = true
    }

    /**
     * Only clears the loading flag; statusLoop keeps running.
     */
    final override fun stopStatusLoop() {
        loading = false
    }

    /**
     * Only sets the loading flag; polling is not started here.
     */
    final override fun startStatusLoop() {
        loading = true
    }

    /**
     * Records the interaction first. Then, unless the loop is paused, it cancels the in-flight
     * fetch, resets the start time on the uptime clock, zeroes the fetch count and starts again as
     * a non-first run.
     */
    final override fun restartFetchTask() {
        val loop = statusLoop
        loop.onUserInteract()
        // restart polling from scratch unless the loop is paused
        if (!loop.isPaused) {
            LiveLogger.debug("MultiCoHostUserListStatusLoopManager", "reStartFetchTask when user recover interact")
            loop.fetchDisposable?.dispose()
            loop.fetchDisposable = null
            loop.loopStartTime = SystemClock.uptimeMillis()
            loop.fetchCount = 0
            loop.tryStartLoop(isFirst = false)
        }
    }

    final override fun reserveInvite(item: InviteItem) {
        // Reads the current room from the global data channel. If it is absent, the tracked ids
        // read "null" and the request uses room id 0.
        val settings = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        CoHostEventTracker.logReserve(settings?.ownerUserId.toString(), item.room.ownerUserId.toString(),
            settings?.id.toString())
        NetworkServices.getService(CoHostApi::class.java).reserve(settings?.id ?: 0L, item.room.id, item.room.ownerUserId, 1).compose(IoMainSchedulerTransformer()).`as`(autoDispose())
            .subscribe(CallbackDispatcher(settings, item, this, 19), LinkmicConsumer(this, item, 53))
    }

    override fun onEvent(event: HighlightType) {

    }

    abstract fun shouldAutoRefresh(): Boolean

    /**
     * Must run before polling so the loop has loopListener as its source. The channel subscription
     * happens only when both the feature and the realtime-update setting are enabled.
     */
    final override fun onCreate() {
        statusLoop.dataSource = loopListener
        if (UnionSessionHelper.isFeatureEnabled()) {
            if (CohostWithGuestPhase2CohostPanelRealtimeUpdateOpt.isEnabled()) {
                dataChannel.ZF2(CohostStateInMgChannel::class.java, this, AwS575S0100000_13(this, 888))
                return
            }
            // Reached only when the feature is on but the setting is off; when the feature is off,
            // nothing is subscribed or logged.
            LiveLogger.info("onCreate, CohostWithGuestPhase2CohostPanelRealtimeUpdateOpt=false")
        }
    }
}
