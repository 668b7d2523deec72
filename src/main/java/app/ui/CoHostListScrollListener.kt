/*
 * Tracks which rows of the co-host invite list have been on screen and sends one show event per
 * row, keyed by the row's runtime type. RecyclerView scroll callbacks drive it. While the list
 * moves vertically, the last completely visible row is queued in pendingItems. When scrolling
 * stops, or on a call with zero vertical offset, the queue is flushed through reportItemShown and
 * updateVisibleItems rewrites every row's visible and completelyVisible flags. Most branches set
 * each item's own reported flag and also update room-id sets and the show-record de-duplication
 * kept on the shared InviteCardView, so an item is reported at most once.
 */
package app.ui

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostInviteListPerformanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2EventTrackingOpt
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Reads and writes state owned by cardView (listController, recyclerView and several room-id
 * collections), so it must be attached to the RecyclerView held by that same card view.
 */
class CoHostListScrollListener(val cardView: InviteCardView) : ScrollListenerBase() {

    // items that came into view while scrolling; reported once the list is idle
    val pendingItems: MutableSet<Any> = LinkedHashSet()

    /**
     * Only the idle state does work; dragging and settling are ignored, so reporting happens once
     * the list has come to rest.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The flush runs before the visibility update, so any completelyVisible check
                // inside reportItemShown during this flush reads the flags written by the previous
                // updateVisibleItems call.
                flushPendingItems()
                updateVisibleItems()
                // Safe-call: if the card view has no list controller, the idle notice is skipped
                // and the rest still runs.
                cardView.listController?.onScrollIdle()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Both supported position queries exist only on LinearLayoutManager; any other layout
        // manager makes this listener a no-op.
        if(recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        var lastCompletelyVisibleItemPosition = 0
        var firstCompletelyVisibleItemPosition = 0
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            lastCompletelyVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
            firstCompletelyVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
            // This return leaves onScrolled itself, since let is inline; an empty list, or one
            // where no row is fully on screen, reports nothing on this frame.
            if(firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION || lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                return
            }
        }

        // Items are read only through EmoteAdapter3.items; a different adapter type stops
        // processing here.
        if(recyclerView.adapter !is EmoteAdapter3) {
            return
        }

        val adapter = recyclerView.adapter as? EmoteAdapter3
        val items = adapter?.items ?: return

        // Zero vertical movement covers the layout-pass callback that RecyclerView sends with (0,
        // 0) and horizontal-only scrolls; each fully visible row is reported right away instead of
        // waiting for idle.
        if(dy == 0) {
            flushPendingItems()
            updateVisibleItems()

            // Range is inclusive on both ends; with first = 2 and last = 5, rows 2, 3, 4 and 5 are
            // passed to reportItemShown.
            for(i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                // Guards against positions the layout manager still knows about but the adapter
                // list no longer holds.
                if(i >= items.size) {
                    break
                }
                reportItemShown(ListProtector.get(items, i))
                if(i == lastCompletelyVisibleItemPosition) {
                    break
                }
            }
        } else {
            // During a vertical scroll only the row at the last completely visible position is
            // queued, not the whole visible range; rows that are not BaseListItem are never
            // queued.
            if (lastCompletelyVisibleItemPosition < items.size) {
                if (ListProtector.get(items, lastCompletelyVisibleItemPosition) is BaseListItem) {  // 当滚动停住后才上报下一个要显示的item
                    pendingItems.add(ListProtector.get(items, lastCompletelyVisibleItemPosition))
                }
            }
        }
    }

    /**
     * Reports every queued item in insertion order and then empties the queue; reportItemShown's
     * own reported flags decide whether each item actually produces an event.
     */
    fun flushPendingItems() {
        for(data in pendingItems) {
            reportItemShown(data)
        }
        pendingItems.clear()
    }

    /**
     * Null is ignored. Each branch checks a per-item reported flag, a show record on
     * listController, or both, so calling this repeatedly for the same item is expected. Only the
     * first qualifying call sends an event, apart from the performance-setting rival report below.
     */
    fun reportItemShown(data: Any?){
        if(data == null) {
            return
        }
        when(data){
            is CoHostHistoryItem -> {
                // The flag is set before building the event, so a second call for the same item
                // returns at once.
                if (!data.reported) {
                    data.reported = true
                    EventTracker19.sendEvent("livesdk_connection_invite_show", hashMapOf<String, Any>().apply {
                        this["invitee_list"] =
                            EventTracker19.inviteeListName(data.inviteType?.type ?: 0, true)
                        this["display_type"] =
                            when {
                                // Group A of the history-list setting labels the row as "anchor";
                                // all other groups send "cohost_record".
                                CoHostShowHistoryListSetting.isGroupA() -> "anchor"
                                else -> "cohost_record"
                            }
                        // let runs even when followStatus is null, so friendsType always receives
                        // a value, possibly null.
                        this["friends_type"] = data.room.owner?.followInfo?.followStatus.let { EventTracker19.friendsType(it) } // 是否是朋友
                        this["history_record_position"] = data.position.toString() // 位置
                        data.matchCount?.let { this["history_match_cnt"] = it } // 历史匹配次数
                        this["history_display_time"] = data.displayTime
                        // A negative match score is sent as an empty string; zero and above are
                        // sent as text, so 0 gives "0".
                        if (data.matchScore >= 0) {
                            this["history_match_score"] = data.matchScore.toString() // 匹配分数
                        } else {
                            this["history_match_score"] = ""
                        }

                        EventTracker19.putConnectionParams(this, true)
                        this["status"] =
                            EventTracker19.statusText(data.extraInfo, data.status)

                        this["history_channel_id"] =
                            data.channelId.toString()
                        this["history_pk_id"] = data.pkId

                        val inviteBlocked = LiveInteractServices.getMultiHostService().isInviteBlocked()
                        // "0" when the extra info says the row is not clickable or inviting is
                        // blocked service-wide; "1" only when both allow it.
                        this["is_clickable"] =
                            if (!InviteAbility.isClickable(data.extraInfo) || inviteBlocked) "0" else "1"

                        EventTracker19.putInviteTypeParams(this, data.extraInfo)
                        this["is_shared_screen"] = (if (CommonExt.isTrue(data.isSharedScreen)) 1 else 0).toString()

                        EventTracker19.putRoomParams(this, includeRoomId = true)
                        this["linker_mode"] = LiveInteractServices.getMultiHostService().getLinkerMode().toString()
                        this.putPlaybookParams(null, false)
                    })
                }
            }
            is HistoryRecordItem -> {
                // Only these two record types produce an event; any other HistoryRecordItem is
                // passed over without changing its reported flag.
                when (data) {
                    is MatchRecordItem -> {
                        if (!data.reported) {
                            data.reported = true
                            EventTracker19.logHistoryRecordShow(
                                MatchTypeNames2.typeName(data.record.matchType),
                                data.record?.let {
                                    val type = MatchTypeResolver.matchTypeOf(it.matchType)
                                    // The participant count is my team's users, plus one, plus
                                    // users across all opposing teams; my team of 2, opposing
                                    // teams of 3 and 1 gives 2 + 1 + 4 = 7. Missing lists count as
                                    // 0.
                                    MatchType.getTypeDetail(
                                        type,
                                        (it.myTeam?.users?.size ?: 0) + 1 + (it.opposingTeams?.sumOf { it.users?.size ?: 0 } ?: 0)
                                    )
                                },
                                when (data.record) {
                                    // Team size including the extra one; a null record sends 0,
                                    // and a record with no user list sends 1.
                                    null -> 0
                                    else -> (data.record.myTeam?.users?.size ?: 0) + 1
                                },
                                data.position, data.anchorId.toString(),
                                data.record.matchId.toString(),
                                when (data.record.result) {
                                    // Result codes map 0 to "win", 1 to "lose", 2 to "draw"; any
                                    // other code is sent as an empty string.
                                    0 -> "win"
                                    1 -> "lose"
                                    2 -> "draw"
                                    else -> ""
                                },
                                data.inviteType,
                                null,
                            )
                        }
                    }
                    is TakeTheStageHistoryItem -> {
                        if (!data.reported) {
                            data.reported = true
                            // The participant count is the other performers plus one, so two other
                            // entries give 3; team size is fixed at 1.
                            EventTracker19.logHistoryRecordShow(
                                MatchTypeNames2.typeName(MatchType.MATCH_TYPE_TAKE_THE_STAGE.type),
                                MatchType.getTypeDetail(
                                    MatchType.MATCH_TYPE_TAKE_THE_STAGE,
                                    data.record.otherTakeTheStageInfos.size + 1
                                ),
                                1,
                                data.position, data.anchorId.toString(),
                                data.record.showdownId.toString(),
                                data.record?.myTakeTheStageInfo?.let {
                                    // Rank 0 counts as a draw and rank 1 as a win; any other rank
                                    // is a loss, and missing own-stage info falls back to "draw".
                                    when (it.rank) {
                                        0L -> "draw"
                                        1L -> "win"
                                        else -> "lose"
                                    }
                                } ?: "draw",
                                data.inviteType,
                                data.record?.myTakeTheStageInfo?.rank?.toString(),
                            )
                        }
                    }
                }
            }
            is PairItem -> {
                // Unlike most branches, a pair row must also be fully on screen; the flag read
                // here is the one left by the most recent updateVisibleItems call.
                if(data.completelyVisible && !data.reported) {
                    data.reported = true
                    // One event per room on each side, so a 2-vs-2 pair sends four reports through
                    // InviteCardView.
                    data.pairInfo.selfTeamRoomList?.forEach { room ->
                        InviteCardView.reportPairRoomShow(cardView, data, room)
                    }
                    data.pairInfo.rivalTeamRoomList?.forEach { room ->
                        InviteCardView.reportPairRoomShow(cardView, data, room)
                    }
                }
            }
            is InviteItem3 -> {
                // Link-mic invite rows are handled entirely here and always return afterwards, so
                // the rival, follow and room-set logic below never sees them.
                if(data is LinkMicInviteItem) {
                    if(!data.reported) {
                        data.reported = true
                        val requestId = data.requestId ?: ""
                        val room = data.room
                        val inviteType = data.inviteType
                        val extraInfo = data.extraInfo
                        // 1 whenever the row has any highlight other than IDLE; later this decides
                        // whether the show-anchor fields are added.
                        val iconShowAnchor = if (data.highlightType != HighlightType.IDLE) 1 else 0
                        val status = data.status
                        val clickTime = CohostUtils2.getCohostType(false).type
                        val isSearchSuggestion = data.isSearchSuggestion
                        val searchQueryId = data.searchQueryId
                        val wordsType = data.wordsType
                        val isSharedScreen = data.isSharedScreen
                        // The event is skipped when the room or its owner is missing, but reported
                        // has already been set, so such a row is not retried.
                        if (room != null && room.owner != null) {
                            // Without extra info the invitee is treated as invitable (1); with it,
                            // InviteAbility decides.
                            val inviteeStatus = if (extraInfo != null) {
                                if (InviteAbility.isInvitable(extraInfo)) 1 else 0
                            } else {
                                1
                            }
                            EventTracker19.inviteeListName(inviteType?.type ?: 0, true)
                            val params = hashMapOf<String, Any>()
                            params["search_query_id"] = searchQueryId
                            params["words_type"] = EventTracker19.wordsTypeName(wordsType)
                            params["connection_type"] = "anchor"
                            params["core_connection_type"] = LiveInteractServices.getCoreService().getCoreConnectionType()
                            // Block reason 310 marks the invitee as not online; every other
                            // reason, or no extra info, sends "1".
                            params["is_online_anchor"] = if (extraInfo != null && extraInfo.detailBlockReason == 310) "0" else "1"
                            params["before_connection_status"] = EventTracker19.beforeConnectionStatus()
                            params["connection_inviter_id"] = CohostUtils2.getCurrentUserId().toString()
                            params["connection_invitee_id"] = room.ownerUserId.toString()
                            params["invitee_list"] = "search"
                            params["is_off_live"] = if (extraInfo != null && OffLiveHelper.isOffLive(extraInfo)) "1" else "0"
                            params["tag_content"] = EventTracker19.tagContents[room.ownerUserId] ?: ""
                            params["invitee_status"] = inviteeStatus.toString()
                            params["invited_room_id"] = room.idStr ?: "0"
                            room.owner?.followInfo?.let { followInfo ->
                                params["friends_type"] = EventTracker19.friendsType(followInfo.followStatus)
                            }
                            // A search-suggestion row whose owner has no follow info, or is
                            // already a stranger, is sent as "stranger".
                            if ((!params.containsKey("friends_type") || params["friends_type"] == "stranger") && isSearchSuggestion) {
                                params["friends_type"] = "stranger"
                            }
                            if (!TextUtils.isEmpty(requestId)) {
                                params["request_id"] = requestId
                            }
                            EventTracker19.putRoomParams(params, includeRoomId = true)
                            if (extraInfo != null && extraInfo.reserveInfo != null) {
                                val reserveInfo = extraInfo.reserveInfo
                                params["is_reservation_sender"] =
                                    if (reserveInfo != null && reserveInfo.isReservationSender) "1" else "0"
                            }
                            // Highlighted rows add the show-anchor type and record whether the
                            // highlight was seen during an active connection or in single live;
                            // only the connected case adds connection params here.
                            if (iconShowAnchor != 0) {
                                params["show_anchor_type"] = LiveInteractServices.getLiveMatchHelper().getDataContext().getShowAnchorType()
                                if (LiveInteractServices.getLiveMatchHelper().getLinkSession().isConnected()) {
                                    params["live_icon_show_time"] = "during_connection"
                                    EventTracker19.putConnectionParams(params, true)
                                } else {
                                    params["live_icon_show_time"] = "single_live"
                                }
                            }
                            extraInfo?.optPairInfo?.let { optPairInfo ->
                                params["pk_mapping_id"] = optPairInfo.mappingId.toString()
                            }
                            params["is_sound_effect"] =
                                if (LiveInteractServices.getLiveMatchHelper().getDataContext().isSoundEffectOn()) "1" else "0"
                            params["status"] = EventTracker19.statusText(extraInfo, status)
                            val isLinking = ServiceLocator.getService(IInteractService::class.java).isLinking()
                            val inviteBlocked = LiveInteractServices.getMultiHostService().isInviteBlocked()
                            // Clickable only when the invitee is invitable, the user is not
                            // already linking and inviting is not blocked; search suggestions then
                            // override this with "-1".
                            params["is_clickable"] = (if (inviteeStatus != 0 && !isLinking && !inviteBlocked) 1 else 0).toString()
                            if (isSearchSuggestion) {
                                params["is_clickable"] = "-1"
                            }
                            params["invitee_id"] = room.ownerUserId.toString()
                            params["is_icon_show_anchor"] = iconShowAnchor.toString()
                            // A positive tagV2 type wins; otherwise the older tag's type is used,
                            // then 0. With tagV2 type 0 and tag type 4, relation_type is "4".
                            val relationType = if (extraInfo != null) {
                                val tagV2 = extraInfo.tagV2
                                if (tagV2 != null && tagV2.tagType > 0) {
                                    tagV2.tagType
                                } else {
                                    extraInfo.tag?.tagType ?: 0
                                }
                            } else {
                                0
                            }
                            params["relation_type"] = relationType.toString()
                            EventTracker19.putGiftGalleryParams(params, extraInfo?.giftGalleryBadgeInfo, "invitee")
                            EventTracker19.putRivalExtraParams(params, extraInfo, false)
                            EventTracker19.putConnectionParams(params, true)
                            // Invite-type reasons are attached only when the row cannot be
                            // invited, either per invitee or because inviting is blocked.
                            if (inviteeStatus == 0 || LiveInteractServices.getMultiHostService().isInviteBlocked()) {
                                EventTracker19.putInviteTypeParams(params, extraInfo)
                            }
                            params["click_time"] = clickTime
                            if (extraInfo != null && extraInfo.reserveInfo != null) {
                                params["reservation_id"] = extraInfo.reserveInfo?.reservationId.toString()
                            }
                            // Reservation status is added only for rows shown under the
                            // reservation invite type.
                            if (inviteType == InviteType2.RESERVATION) {
                                params["reservation_status"] = EventTracker19.reservationStatus(extraInfo)
                            }
                            if (LiveInteractServices.getLiveMatchHelper().getLinkSession().isConnected()) {
                                params["channel_id"] = LiveInteractServices.getLiveMatchHelper().getLinkSession().channelId.toString()
                            }
                            params["is_linked_before"] =
                                if (extraInfo?.tag?.tagType == RelationTagType.COHOST_TYPE.value) "1" else "0"
                            params["is_shared_screen"] = (if (CommonExt.isTrue(isSharedScreen)) 1 else 0).toString()
                            val tagClassification = extraInfo?.tagV2?.tagClassification ?: 0
                            params["relation_label"] =
                                EventTracker19.relationLabel(room, tagClassification, inviteType, isSearchSuggestion)
                            params["user_count"] = room.userCount.toString()
                            params["linker_mode"] = LiveInteractServices.getMultiHostService().getLinkerMode().toString()
                            params.putPlaybookParams(null, false)
                            InviteParamsHelper.putRivalParams(params, room, extraInfo)
                            EventTracker19.sendEvent("livesdk_connection_invite_show", params)
                        }
                    }
                    return
                }
                // This show report has no reported check, so under the performance setting a fully
                // visible rival row is logged with isListShow on every call; the row then
                // continues into the branches below.
                if(CoHostInviteListPerformanceSetting.isEnabled() && data.completelyVisible && data is MultiHostRivalItem){
                    EventTracker19.logInviteShow(
                        data.requestId ?: "",
                        data.room,
                        data.logInviteType ?: data.inviteType,
                        data.extraInfo,
                        data.highlightType != HighlightType.IDLE,
                        data.status,
                        CohostUtils2.getCohostType(false).type,
                        data.isSharedScreen,
                        linkMicRequestId = data.linkMicRequestId,
                        isListShow = true
                    )
                }

                // Follow rows are always logged with the FOLLOW invite type, whatever inviteType
                // the item holds.
                if (data is FollowInviteItem) {
                    if(!data.reported) {
                        data.reported = true
                        EventTracker19.logInviteShow(
                            data.requestId ?: "",
                            data.room,
                            InviteType2.FOLLOW,
                            data.extraInfo,
                            data.highlightType != HighlightType.IDLE,
                            data.status,
                            CohostUtils2.getCohostType(false).type,
                            data.isSharedScreen,
                            false,
                        )
                    }
                } else {
                    // Keeps only the earliest time a room was seen; later calls leave the stored
                    // timestamp unchanged.
                    if (!cardView.firstShowTimes.containsKey(data.room.id)) {
                        cardView.firstShowTimes[data.room.id] = System.currentTimeMillis()
                    }
                    // The recommend and friend collections below are updated on every call, before
                    // and regardless of the reported check further down.
                    if (data.inviteType == InviteType2.RECOMMEND) {
                        cardView.recommendShownRoomIds.add(data.room.id)
                        val title = data.room.hashtag?.title ?: ""
                        if (CommonExt.isNotEmpty(title)) {
                            cardView.recommendHashtagRoomIds.add(data.room.id)
                        }
                        // topIndex above 0 marks a ranked room; 0 or below leaves it out of the
                        // top-room collection.
                        if (data.rankInfo.topIndex > 0L) {
                            cardView.recommendTopRoomIds.add(data.room.id)
                        }
                    }
                    if (data.inviteType == InviteType2.FRIEND) {
                        if (data.rankInfo.topIndex > 0L) {
                            cardView.friendTopRoomIds.add(data.room.id)
                        }
                        val title = data.room.hashtag?.title ?: ""
                        if (CommonExt.isNotEmpty(title)) {
                            cardView.friendHashtagRoomIds.add(data.room.id)
                        }
                    }
                    if (CohostUtils2.isInteractUser(data.room.owner)) {
                        val extraInfo = data.extraInfo
                        cardView.interactUserRoomIds.add(data.room.id)
                        // When both guest flags are on, invitability comes from the item's
                        // guestInviteStatus (anything but UNAVAILABLE) instead of the extra info.
                        val listShowOpt = CohostWithGuestHelper.isEnabled() && CohostWithGuestPhase2EventTrackingOpt.isListShowOpt()
                        var enable = if (extraInfo != null) InviteAbility.isInvitable(extraInfo) else true
                        if (listShowOpt) {
                            enable = data.guestInviteStatus != InviteStatus.UNAVAILABLE
                        }
                        LiveLogger.info("RecyclerViewLogHelper",
                            StringBuilderPool.release(StringBuilderPool.obtain().append("recordInteractUserItem, roomId=")
                                .append(data.room.id).append(", enable = ").append(enable).append(", playType=")
                                .append(extraInfo?.showPlayType)))
                        // Play type 1 puts the room in applyRoomIds and types 0 or 3 put it in
                        // inviteRoomIds; other play types, or no extra info, add it to neither.
                        if (enable) {
                            if (extraInfo != null && extraInfo.showPlayType == 1) {
                                cardView.applyRoomIds.add(data.room.id)
                                LiveLogger.info("RecyclerViewLogHelper",
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("recordInteractUserItem, apply, roomId=")
                                        .append(data.room.id).append(", size=").append(cardView.applyRoomIds.size)))
                            } else if (extraInfo != null && (extraInfo.showPlayType == 0 || extraInfo.showPlayType == 3)) {
                                LiveLogger.info("RecyclerViewLogHelper",
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("recordInteractUserItem, roomId=")
                                        .append(data.room.id).append(", mutualCouldInviteSets++")))
                                cardView.inviteRoomIds.add(data.room.id)
                                LiveLogger.info("RecyclerViewLogHelper",
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("recordInteractUserItem, invite, roomId=")
                                        .append(data.room.id).append(", size=").append(cardView.inviteRoomIds.size)))
                            }
                        } else if (listShowOpt) {
                            cardView.applyRoomIds.remove(data.room.id)
                            cardView.inviteRoomIds.remove(data.room.id)
                            LiveLogger.info("RecyclerViewLogHelper",
                                StringBuilderPool.release(StringBuilderPool.obtain().append("recordInteractUserItem, remove, roomId=")
                                    .append(data.room.id).append(", inviteSize=").append(cardView.inviteRoomIds.size)
                                    .append(", applySize=").append(cardView.applyRoomIds.size)))
                        }
                    }
                    // The key is the item's class plus room id, so two different item types for
                    // the same room are recorded separately by listController.
                    val reportData = ItemLogData(data.javaClass, data.room.id)
                    if(!data.reported) {
                        // isNotTrue lets the report through when there is no list controller,
                        // since the check then yields null.
                        if (CommonExt.isNotTrue(cardView.listController?.isShowRecorded(reportData))) {
                            data.reported = true
                            // Updates the shared show state only if an entry for this room already
                            // exists; no entry is created here.
                            EventTracker19.roomShowStates[data.room.id]?.shown = true
                            cardView.listController?.recordShow(reportData)
                            EventTracker19.logInviteShow(
                                data.requestId ?: "",
                                data.room,
                                data.logInviteType ?: data.inviteType,
                                data.extraInfo,
                                data.highlightType != HighlightType.IDLE,
                                data.status,
                                CohostUtils2.getCohostType(false).type,
                                data.isSharedScreen,
                                isLinkMicRecommend = (data as? MultiHostRivalItem)?.nudgeFlag ?: false,
                                linkMicRequestId = data.linkMicRequestId,
                            )
                        }
                    }
                }
            }
            is CoHostGuideModel -> {
                // The key uses room id 0, so across all guide rows only one show is recorded per
                // listController.
                val reportData = ItemLogData(CoHostGuideModel::class.java, 0L)
                // isTrue treats a missing controller as not recorded, so the event can still be
                // sent once per item.
                if(!data.reported && !CommonExt.isTrue(cardView.listController?.isShowRecorded(reportData))) {    // 去重上报
                    data.reported = true
                    cardView.listController?.recordShow(reportData)
                    LiveEventFactory.createEvent("livesdk_cohost_guide_show").apply {
                        putValue(1, "cohost_guide_type")
                        send()
                    }
                }
            }
            is CohostBenefitItem -> {
                with(cardView) {
                    // Keyed by the concrete class with id 0, so each benefit item subclass is
                    // recorded on its own.
                    val reportData = ItemLogData(data.javaClass, 0L)
                    if(!data.reported && !CommonExt.isTrue(listController?.isShowRecorded(reportData))) {    // 去重上报
                        data.reported = true
                        listController?.recordShow(reportData)

                        var diamondCnt: Long? = null
                        var viewersCnt: Long? = null
                        var friendsCnt: Long? = null
                        var followersCnt: Long? = null
                        var index = 0

                        // Counts at most three known benefits in list order; types outside 0 to 3
                        // are skipped and not counted. Types [0, 5, 1, 3, 2] set diamonds, viewers
                        // and followers, stop with index 3, and leave friends null.
                        loop@ for (b in data.benefitInfo.benefits) {
                            if (index >= 3) {
                                break@loop
                            }
                            when (b.type) {
                                0 -> {
                                    diamondCnt = b.value
                                    index++
                                }
                                1 -> {
                                    viewersCnt = b.value
                                    index++
                                }
                                2 -> {
                                    friendsCnt = b.value
                                    index++
                                }
                                3 -> {
                                    followersCnt = b.value
                                    index++
                                }
                                else -> {}
                            }
                        }
                        // Sets the shared enter-from status text to "recap" before sending, for
                        // new-user rows as well.
                        LiveInteractServices.getLiveMatchHelper().getDataContext().enterFrom?.statusText = "recap"
                        LiveEventFactory.createEvent("livesdk_cohost_guide_show").apply {
                            // The number of benefits actually counted, from 0 to 3, not the size
                            // of the benefit list.
                            putValue(index, "benefit_cnt")
                            putValue(diamondCnt, "diamonds_cnt")
                            putValue(viewersCnt, "viewers_cnt")
                            putValue(friendsCnt, "friends_cnt")
                            putValue(followersCnt, "followers_cnt")
                            putValue(CohostUtils2.getCurrentUserId(), "anchor_id") // 	主播自己的 uid
                            putValue(MultiGuestUtilKt.getRoomId(), "room_id") // 	主播房间号
                            putValue(
                                when (data) {
                                    is NewUserBenefitItem -> "new_user"
                                    else -> "recap"
                                },
                                "guide_type",
                            )
                            send()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites the visibility flags of every BaseListItem in the adapter, so rows that have left
     * the screen are set back to false.
     */
    fun updateVisibleItems() {
        if (cardView.recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        var lastCompletelyVisibleItemPosition = 0
        var firstCompletelyVisibleItemPosition = 0
        var lastVisible = 0
        var firstVisible = 0
        (cardView.recyclerView.layoutManager as? LinearLayoutManager)?.let {
            lastCompletelyVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
            firstCompletelyVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
            lastVisible = it.findLastVisibleItemPosition()
            firstVisible = it.findFirstVisibleItemPosition()
            // Returns without touching any flags when no row is fully visible, so the previous
            // flags remain.
            if(firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION || lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                return
            }
        }

        if(cardView.recyclerView.adapter !is EmoteAdapter3) {
            return
        }

        val adapter = cardView.recyclerView.adapter as? EmoteAdapter3
        val items = adapter?.items ?: return

        // Walks the whole list, not only the visible range, because rows outside the range must be
        // cleared too.
        for(i in 0 until items.size) {
            (ListProtector.get(items, i) as? BaseListItem)?.run {
                // With visible positions 2 to 6 and fully visible 3 to 5, row 2 becomes visible
                // but not completely visible, and row 7 becomes neither.
                completelyVisible = i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition
                visible = i in firstVisible..lastVisible
            }
        }
    }
}
