/*
 * Builds and maintains the lists behind the multi co-host search panel. Search and recommended
 * cells become rows in `items`, and `historyItems` holds the history list with an optional loading
 * header. Search, load-more, reserve, link-status and invite requests go through `CoHostApi`, and
 * their callbacks report back through the `SearchInviteListener` methods here. Status updates
 * patch single rows in place, looked up by room id or owner user id in `items` first and then in
 * `historyItems`. Construction subscribes this presenter to four data-channel events; `onCreate`
 * attaches the status loop's data source, and `release` stops the loop and removes all of those
 * subscriptions.
 */
package app.ui

import Y.CallbackDispatcher
import Y.CoHostCallbackConsumer
import Y.LambdaConsumer
import Y.LinkmicConsumer
import app.callback.LinkmicStatusConsumer
import app.callback.LinkmicStatusErrorConsumer
import Y.SearchResultCallback

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import com.bytedance.android.live.liveinteract.multihost.biz.reservation.MultiCoHostNudgeCountDownEvent
import com.bytedance.android.live.liveinteract.multihost.biz.reservation.MultiCoHostNudgeCountUpEvent
import com.bytedance.android.live.liveinteract.multihost.core.countdown.MultiCoHostCountDownEvent
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData
import com.bytedance.android.livesdk.chatroom.interact.model.SearchRivalsResponse
import com.bytedance.android.livesdk.dataChannel.CoHostIsClickInvite
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostInviteSameLevelInSearchSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * The mutable fields below are shared between the list builders and the asynchronous request
 * callbacks that are handed `this`.
 */
class MultiCoHostSearchPresenter(
    fragment: MultiCoHostSearchFragment,
    @JvmField val dataChannel: DataChannel
) : InteractSearchPresenterBase(fragment), SearchInviteListener {
    /**
     * Copied into each row's `searchKeyword` and sent as the first argument of the load-more
     * request; null becomes an empty string in both places.
     */
    @JvmField
    var keyword: String? = null
    @JvmField
    var recommendTitleAdded = false
    /**
     * `searchByKeyword` sends nothing while this is 0; otherwise it is passed as the paging offset
     * of the load-more request.
     */
    @JvmField
    var searchOffset = 0
    /**
     * Position in `items` where the next search row is inserted. Each inserted row increments it,
     * so results keep their order; starting at 2 with three results, they land at 2, 3 and 4 and
     * the index ends at 5.
     */
    @JvmField
    var insertIndex = 0
    /**
     * Keyed by room id; `getExtraInfo` falls back to it.
     */
    @JvmField
    var extraInfoMap: Map<Long, RivalExtraInfo> = MapUtils.emptyMap()
    /**
     * Keyed by owner user id; used first by `getExtraInfo` when the same-level setting is enabled.
     */
    @JvmField
    var linkExtraInfoMap: Map<Long, RivalExtraInfo> = MapUtils.emptyMap()
    /**
     * Together with `searchState`, lets `reportInviteResult` drop a repeated type-2 request for
     * the same key while one is still marked `SEARCHING`.
     */
    @JvmField
    var lastKeyword = ""
    @JvmField
    var searchState = SearchState.NONE
    @JvmField
    var rooms: List<Room> = EmptyItemList

    @JvmField
    val extraInfoCache = mutableMapOf<Long, RivalExtraInfo>()
    @JvmField
    var topHostInfoByUserId: Map<Long, RivalsListsData.TopHostInfo> = MapUtils.emptyMap()

    @JvmField
    val inviteTextByRoomId = mutableMapOf<Long, String>()
    /**
     * Its panel type is set in `init`, its data source is set in `onCreate`, and both the loop and
     * the source are torn down in `release`.
     */
    @JvmField
    val searchTaskHolder: MultiCoHostStatusLoop = MultiCoHostStatusLoop()

    /**
     * `setLoading` puts the header and loading rows at the top of `historyItems`, and
     * `resetSearchList` checks for them.
     */
    @JvmField
    val searchHeaderItem = SearchHeaderItem()

    @JvmField
    val searchLoadingItem = SearchLoadingItem()

    @JvmField
    val searchRequestListener = SearchRequestListener(this)

    /**
     * Each subscription uses this presenter as its owner, so the single `VF2(this)` call in
     * `release` removes all four.
     */
    init {
        dataChannel.YF2(
            MultiCoHostCountDownEvent::class.java,
            this,
            AwS575S0100000_13(this, 906)
        )
        dataChannel.YF2(
            MultiCoHostNudgeCountDownEvent::class.java,
            this,
            AwS575S0100000_13(this, 907)
        )
        dataChannel.YF2(
            MultiCoHostNudgeCountUpEvent::class.java,
            this,
            AwS575S0100000_13(this, 908)
        )

        dataChannel.YF2(
            CoHostIsClickInvite::class.java,
            this,
            AwS575S0100000_13(this, 910)
        )

        searchTaskHolder.panelType = PanelType.SEARCH_PANEL
    }

    /**
     * With the setting on and an entry for the user, the user-keyed map wins; otherwise the
     * room-keyed map is used, and the result is null if neither map has an entry. For example,
     * with the setting off, user 7 in room 42 resolves to `extraInfoMap[42]` even if
     * `linkExtraInfoMap[7]` exists.
     */
    fun getExtraInfo(roomId: Long, userId: Long): RivalExtraInfo? {
        return if (LiveCoHostInviteSameLevelInSearchSetting.isEnable && linkExtraInfoMap[userId] != null) {
            linkExtraInfoMap[userId]
        } else {
            extraInfoMap[roomId]
        }
    }

    companion object {
        /**
         * A row counts as reservable only when all three checks pass: the play type is not 2,
         * reserve info is present, and `CoHostHistoryItemUtils.isValid` accepts the info.
         */
        @JvmStatic
        fun isReservable(extraInfo: RivalExtraInfo): Boolean {
            return extraInfo.showPlayType != 2 && extraInfo.reserveInfo != null && CoHostHistoryItemUtils.isValid(
                extraInfo
            )
        }
    }

    override fun onCreate() {
        searchTaskHolder.dataSource = searchRequestListener
    }

    /**
     * While loading, `setLoading` leaves the header at index 0 and the loading row at index 1. In
     * that case the first two entries are kept and the title is appended after them; in every
     * other case the list is rebuilt with only the title.
     */
    fun resetSearchList() {
        if (historyItems.contains(searchLoadingItem)) {
            if (historyItems.contains(searchHeaderItem)) {
                historyItems = ItemArrayList(historyItems.subList(0, 2))
                historyItems.add(
                    UpgradeTitleItem(
                        ResourceUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.rcl),
                        0,
                        6
                    )
                )
                return
            }
        }
        historyItems = ItemArrayList()
        historyItems.add(
            UpgradeTitleItem(
                ResourceUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.rcl),
                0,
                6
            )
        )
    }

    /**
     * Adds the title only when there are recommended cells. The string is chosen by the same-level
     * setting, and the method records that the title was added.
     */
    fun addRecommendTitle() {
        if (!recommendCells.isEmpty()) {
            items.add(
                UpgradeTitleItem(
                    ResourceUtils.getString(
                        if (LiveCoHostInviteSameLevelInSearchSetting.isEnable)
                            com.ss.android.ugc.tiktok.lite.R.string.uwf
                        else
                            com.ss.android.ugc.tiktok.lite.R.string.njl
                    ),
                    0,
                    6
                )
            )
            recommendTitleAdded = true
        }
    }

    /**
     * With type 1, recommended cells are appended to the end of `items`; with any other type,
     * search cells are inserted at `insertIndex`. A cell with no extra info is skipped. A cell
     * without a room falls back to id 0 and a fresh `Room()`.
     */
    fun addSearchResults(type: Int, listType: Int) {
        if (type == 1) {
            if (!recommendCells.isEmpty()) {
                val cells: List<SearchRivalsResponse.Cell> = recommendCells
                val target = items
                for (cell in cells) {
                    val room = cell.room
                    val roomId = room?.id ?: 0L
                    val ownerRoom = cell.room
                    val info = getExtraInfo(roomId, ownerRoom?.ownerUserId ?: 0L)
                    if (info != null) {
                        val topHostInfo = RivalsListsData.TopHostInfo.DEFAULT
                        val item = SearchRoomItem(
                            cell.room ?: Room(), topHostInfo, info,
                            InviteState.IDLE, isReservable(info)
                        )
                        // Recommended rows record only cell type 3; search rows below also record
                        // cell type 1 and their link status.
                        item.isCellType3 = cell.cellType == 3
                        item.searchKeyword = keyword ?: ""
                        item.listType = listType
                        target.add(item)
                    }
                }
            }
        } else if (!searchCells.isEmpty()) {
            val cells: List<SearchRivalsResponse.Cell> = searchCells
            val target = items
            for (cell in cells) {
                val room = cell.room
                val roomId = room?.id ?: 0L
                val ownerRoom = cell.room
                val info = getExtraInfo(roomId, ownerRoom?.ownerUserId ?: 0L)
                if (info != null) {
                    val topHostInfo = RivalsListsData.TopHostInfo.DEFAULT
                    val item = SearchRoomItem(
                        cell.room ?: Room(), topHostInfo, info,
                        InviteState.IDLE, isReservable(info)
                    )
                    val ownerUserId = cell.room?.ownerUserId ?: 0L
                    // The status service is queried twice for the owner, once with the flag true
                    // and once with it false. A linked status from either query marks the row.
                    val hostStatus = MultiHostServices.getStatusService().getLinkmicStatus(ownerUserId, true)
                    val linkedAsHost = hostStatus?.isLinked() ?: false
                    val guestStatus = MultiHostServices.getStatusService().getLinkmicStatus(ownerUserId, false)
                    val linkedAsGuest = guestStatus?.isLinked() ?: false
                    item.hasLinkmicStatus = linkedAsHost || linkedAsGuest
                    val cellType = cell.cellType
                    item.isCellType1 = cellType == 1
                    item.isCellType3 = cellType == 3
                    item.searchKeyword = keyword ?: ""
                    item.listType = listType
                    // Search results go above the recommended ones
                    target.add(insertIndex, item)
                    insertIndex++
                }
            }
        }
    }

    /**
     * Refreshes the first row whose owner matches the callback's user. When nothing matches,
     * `target` is null and the index passed on comes from `indexOf(null)`.
     */
    fun updateItemByCallbackBean(bean: InviteCallbackBean) {
        val target = items.firstOrNull { it is CohostRoomInfo && it.room.ownerUserId == bean.userId }
        view?.refreshItemAt(items.indexOf(target), false)
    }

    /**
     * The tracker receives `toString()` of possibly null ids, so a missing self room is logged as
     * the text "null". The request itself sends 0 for the missing room id.
     */
    override fun cancelInvite(item: CohostRoomInfo) {
        val selfRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
        CohostTracker.logReserveClick(
            (selfRoom?.ownerUserId).toString(),
            item.room.ownerUserId.toString(),
            (selfRoom?.id).toString()
        )
        // The request is bound to `bindUntilDestroy`, so its callbacks stop once the presenter is
        // destroyed. The success and error consumers both receive the item so they can update that
        // row.
        val api = ServiceLocator.getInstance().getService(CoHostApi::class.java) as CoHostApi

        (api.reserve(
            selfRoom?.id ?: 0L,
            item.room.id,
            item.room.ownerUserId,
            1
        ).compose(ResponseTransformer()).bindTo(bindUntilDestroy()) as SubscribeProxy)
            .subscribe(
                CallbackDispatcher(
                    selfRoom, item, this, 20
                ),
                LinkmicConsumer(this, item, 59)
            )
    }

    override fun onRoomSelected(room: Room) {
        CoHostInviteHelper.handleRoomSelected(room)
    }

    override fun onRoomInvite(item: CohostRoomInfo, room: Room) {
        CoHostInviteHelper.handleRoomInvite(item, room)
    }

    override fun updateInviteItemPlayTypeByRoomId(showPlayType: Int, status: Int, subStatus: Int, roomId: Long) {
        var target: Any? = items.firstOrNull { it is CohostRoomInfo && it.room.id == roomId }
        var position = items.indexOf(target)
        // Items not in the result list are looked up in the history list
        var inHistory = true
        // A row found in `items` is refreshed in the result list; one found only in `historyItems`
        // is refreshed there. If neither list has the room, the method returns without logging or
        // refreshing.
        if (target !is CohostRoomInfo) {
            target = historyItems.firstOrNull { it is CohostRoomInfo && it.room.id == roomId }
            if (target !is CohostRoomInfo) {
                return
            }
            position = historyItems.indexOf(target)
        } else {
            inHistory = false
        }
        val targetItem = target as CohostRoomInfo
        LiveLog.i(
            "MultiCoHostSearchPres",
            "updateInviteItemPlayTypeByRoomId update item pos = " + position + " nickname = " +
                UserNameFormatter.getNickname(targetItem.room.owner) + " new playType = " + showPlayType
        )
        // The play type is written before `updateInviteStatus` so the status update sees the new
        // value. A row without extra info is still refreshed, just unchanged.
        val info = targetItem.extraInfo
        if (info != null) {
            info.showPlayType = showPlayType
            CoHostHistoryItemUtils.updateInviteStatus(info, status, subStatus, targetItem)
        }
        view?.refreshItemAt(position, inHistory)
    }

    /**
     * Uses the same result-then-history lookup as `updateInviteItemPlayTypeByRoomId`.
     */
    override fun onInviteFailed(status: Int, subStatus: Int, roomId: Long) {
        var target: Any? = items.firstOrNull { it is CohostRoomInfo && it.room.id == roomId }
        var position = items.indexOf(target)
        var inHistory = true
        if (target !is CohostRoomInfo) {
            target = historyItems.firstOrNull { it is CohostRoomInfo && it.room.id == roomId }
            if (target !is CohostRoomInfo) {
                return
            }
            position = historyItems.indexOf(target)
        } else {
            inHistory = false
        }
        val targetItem = target as CohostRoomInfo
        LiveLog.i(
            "MultiCoHostSearchPres",
            "onInviteFailed update item pos = " + position + " nickname = " + UserNameFormatter.getNickname(
                targetItem.room.owner
            )
        )
        // A negative status skips the status update; the row is only redrawn.
        if (status >= 0) {
            val info = targetItem.extraInfo
            if (info != null) {
                CoHostHistoryItemUtils.updateInviteStatus(
                    info, status,
                    subStatus, targetItem
                )
            }
        }
        view?.refreshItemAt(position, inHistory)
    }

    override fun onInviteError(
        e: Throwable,
        room: Room
    ) {
        // The matching item is only looked up; the error is shown in any case
        for (indexed in ListUtils.withIndex(historyItems)) {
            val obj = indexed.value
            if (obj is CohostRoomInfo && obj.room.id == room.id) {
                break
            }
        }
        view?.onViolationError(e)
    }

    override fun onListDataChanged() {
        view?.notifyDataChanged()
    }

    override fun onPanelShow() {}

    /**
     * Only `items` is searched, and the `break` limits the update to the first row with a matching
     * owner. The room and extra info are replaced before `displayState` is recomputed, so the
     * state reflects the new data when the row is refreshed.
     */
    override fun updateInviteItemPlayTypeByUid(userId: Long, room: Room, info: RivalExtraInfo?) {
        for (obj in items) {
            if (obj !is CohostRoomInfo || obj.room.ownerUserId != userId) {
                continue
            }
            val position = items.indexOf(obj)
            val builder = StringBuilderUtils.obtain().append("updateInviteItemPlayTypeByUid update item pos = ")
                .append(position).append(" nickname = ")
            LiveLog.i(
                "MultiCoHostSearchPres",
                StringBuilderUtils.release(builder.append(UserNameFormatter.getNickname(obj.room.owner)))
            )
            obj.room = room
            obj.extraInfo = info
            obj.displayState = obj.computeDisplayState()
            view?.refreshItemAt(position, false)
            break
        }
    }

    /**
     * The loop is stopped first, and its source is then swapped for a default one, so it no longer
     * points at `searchRequestListener`. Unsubscribing by owner removes every event registered in
     * `init`.
     */
    override fun release() {
        val loop = searchTaskHolder
        loop.stopLoop()
        loop.dataSource = DefaultLoopDataSource()
        dataChannel.VF2(this)
    }

    /**
     * Only type-2 requests are deduplicated. For example, a second type-2 call with the key "abc"
     * while the first is still `SEARCHING` is logged and dropped. Other types are always sent,
     * update `lastKeyword`, and leave `searchState` unchanged.
     */
    override fun reportInviteResult(
        type: Int,
        requestTime: Long,
        key: String
    ) {
        if (type == 2 && lastKeyword == key && searchState == SearchState.SEARCHING) {
            LiveLog.i(
                "MultiCoHostSearchPres",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(
                        "This is a high-frequency request, discard， keyWord = "
                    ).append(key)
                )
            )
            return
        } else {
            lastKeyword = key
            val selfRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
            if (type == 2) {
                searchState = SearchState.SEARCHING
            }
            // Asks for 20 rivals. The two `SearchResultCallback` instances differ only in their
            // last argument; one is the response handler and the other the error handler of the
            // subscription.
            val api = ServiceLocator.getInstance().getService(CoHostApi::class.java) as CoHostApi
            (api.rivalsListForSearch(
                selfRoom?.id ?: 0L,
                key, 20
            ).compose(ResponseTransformer()).bindTo(bindUntilDestroy()) as SubscribeProxy).subscribe(
                SearchResultCallback(
                    type,
                    requestTime, this, key, 0
                ),
                SearchResultCallback(
                    type,
                    requestTime, this, key, 1
                )
            )
            return
        }
    }

    /**
     * Load-more is sent only when `searchOffset` is non-zero and there are search or recommended
     * cells; otherwise nothing is requested and `callback` is not used. The stored keyword and
     * `key` are sent as separate arguments.
     */
    override fun searchByKeyword(
        page: Int,
        key: String,
        callback: AwS372S0200000_13
    ) {
        val rawKeyword = keyword
        if (searchOffset != 0) {
            if (hasSearchResults()) {
                val selfRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
                val api = ServiceLocator.getInstance().getService(CoHostApi::class.java) as CoHostApi
                (api.rivalsListForSearchMore(
                    rawKeyword ?: "",
                    selfRoom?.id ?: 0L,
                    key, 20, searchOffset
                ).compose(ResponseTransformer()).bindTo(bindUntilDestroy()) as SubscribeProxy).subscribe(
                    CoHostCallbackConsumer(page, this, 2),
                    LambdaConsumer(callback, 148)
                )
            }
        }
    }

    fun hasSearchResults(): Boolean {
        return if (!searchCells.isEmpty()) {
            true
        } else !recommendCells.isEmpty()
    }

    /**
     * Keeps a most-recent-first history of at most 20 words in a copied list. An existing copy of
     * the word is removed first, the last entry is dropped only when exactly 20 remain, and the
     * word is inserted at index 0. For example, 20 entries without the word become 19 and then 20
     * again; if the word was already present, its removal leaves 19, so nothing else is dropped. A
     * null word changes nothing.
     */
    override fun onKeywordChanged(searchWord: String?) {
        if (searchWord != null) {
            val history = CohostPrefs.SEARCH_HISTORY.getValue()
            val newHistory = ArrayList<String>()
            if (history != null) {
                for (word in history) {
                    newHistory.add(word)
                }
            }
            if (newHistory.contains(searchWord)) {
                newHistory.remove(searchWord)
            }
            if (newHistory.size == 20) {
                ListProtector.remove(newHistory, 19)
            }
            ListProtector.add(newHistory, 0, searchWord)
            CohostPrefs.SEARCH_HISTORY.setValue(newHistory)
        }
    }

    /**
     * Replaces the stored history with an empty list rather than editing it.
     */
    override fun clearSearch() {
        CohostPrefs.SEARCH_HISTORY.setValue(EmptyItemList)
    }

    override fun queryLeagueRecommendList(page: Int) {
        // The status loop is stopped before the league query starts. The section type is passed
        // both to the repository and to the callback, so the response is handled for that same
        // section.
        searchTaskHolder.stopLoop()
        val channel = dataChannel
        val sectionType = InviteSectionType.LEAGUE_RECOMMEND
        InviteListRepo.queryInviteList(
            channel, page, 0L, 0L, 0L, sectionType, "", null,
            LeagueInviteCallback(this, sectionType), 3
        )
    }

    /**
     * A room with a link id invites directly with that id. When the id is 0, the target's link
     * status is fetched first, and both consumers receive the same `LongHolder` plus the invite
     * arguments so either path can continue the invite. A missing current user id is sent as 0.
     */
    override fun inviteUser(item: CohostRoomInfo, mode: InteractMode, isRetry: Boolean, requestCode: Long) {
        val room = item.room
        val linkId = LongHolder()
        val currentLinkId = CompetitionUtils.getLinkId(room)
        linkId.element = currentLinkId
        if (currentLinkId == 0L) {
            val api = ServiceLocator.getInstance().getService(CoHostApi::class.java) as CoHostApi
            val selfUserId = UserIdProvider.getCurrentUserId()
            (api.getUserLinkmicStatusMultiCoHost(
                selfUserId ?: 0L,
                room.ownerUserId.toString(), room.id.toString(), "", "", "", ""
            ).compose(ResponseTransformer()).bindTo(bindUntilDestroy()) as SubscribeProxy).subscribe(
                LinkmicStatusConsumer(linkId, room, item, mode, isRetry, this, requestCode, 2),
                LinkmicStatusErrorConsumer(item, mode, isRetry, this, requestCode, linkId, 3)
            )
            return
        }
        CoHostInviteHelper.invite(
            item,
            mode, isRetry, "", this, requestCode, currentLinkId
        )
    }

    /**
     * Sends the invite source from the current link session along with the retry.
     */
    override fun retryInvite(item: CohostRoomInfo, mode: InteractMode, prepareSendStart: Boolean, statusCode: Long) {
        CoHostInviteHelper.retryInvite(
            item, mode, prepareSendStart,
            MultiHostServices.getLinkService().getSession().getInviteSource(), this, statusCode
        )
    }

    /**
     * Turning loading off removes both rows. Turning it on adds them when either is missing: the
     * loading row is inserted at index 0 and then the header at index 0, which leaves the header
     * first and the loading row second, the layout `resetSearchList` relies on.
     */
    override fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            historyItems.remove(searchHeaderItem)
            historyItems.remove(searchLoadingItem)
        } else if (!historyItems.contains(searchLoadingItem) ||
            !historyItems.contains(searchHeaderItem)
        ) {
            historyItems.add(0, searchLoadingItem)
            historyItems.add(0, searchHeaderItem)
        }
    }
}
