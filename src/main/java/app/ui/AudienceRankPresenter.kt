/*
 * Keeps the audience count and the top-contributor avatar list for a live room's ranking entrance,
 * and pushes both to a view and to shared channels and caches. Data arrives on two paths:
 * onRankResponse handles a rank list response, and onUserSeqMessage handles pushed
 * RoomUserSeqMessage updates. Both rebuild rankItems and profileAvatarList and send the count
 * through setOnlineCount. updateRank renders that state and publishes the list, and it runs from a
 * self-rescheduling timer whose interval reacts to device-performance and decision signals. attach
 * must run before data flows, and release undoes its listeners and timers and resets the shared
 * static counters.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.base.model.roomcomponents.OnlineRankConfig
import com.bytedance.android.live.broadcast.api.OnlineRankConfigChannel
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.setting.LiveMainFrameUpdateFontOptSetting
import com.bytedance.android.livesdk.dataChannel.AppEnterBackgroundEvent
import com.bytedance.android.livesdk.dataChannel.LiveHostAutoAdaptiveChannel
import com.bytedance.android.livesdk.dataChannel.LowDevicePerfScalableChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.event.LiveBoostCardFreshChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostPerfAutoAdaptiveSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp
import com.bytedance.android.livesdk.livesetting.rank.LiveAudienceRankingOptOutFallbackSetting
import com.bytedance.android.livesdk.model.message.EpiMessage
import com.bytedance.android.livesdk.model.message.RoomUserSeqMessage
import com.bytedance.android.livesdk.model.message.RoomVerifyMessage
import com.bytedance.android.livesdk.rank.api.AudienceInProfileListChannel
import com.bytedance.android.livesdk.rank.api.MemberCountChannel
import com.bytedance.android.livesdk.rank.api.OptOutAudienceRankingEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.performanhtune.IPTFService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * onMessage receives the ROOM_VERIFY and EPI_MESSAGE types registered in attach, while
 * onUserSeqMessage and onRankResponse come through AudienceRankListener.
 */
class AudienceRankPresenter(val channel: DataChannel) : OnMessageListener, AudienceRankListener {
    /**
     * Set in attach and nulled in release; updateRank does nothing while it is null.
     */
    var view: AudienceRankView? = null
    /**
     * Passed as the refresh flag only to the updateRank call at the end of the first
     * onRankResponse, then cleared; timer ticks always pass true.
     */
    var firstLoad: Boolean = true
    /**
     * The single pending refresh timer; scheduleRefresh disposes it before creating the next one.
     */
    var refreshDisposable: RxDisposable? = null
    var onlineCount = 0
    /**
     * Gate for updateRank, so timer ticks before the first rank response are no-ops;
     * onRankResponse sets it on both the success and the parse-error path.
     */
    var rankLoaded = false
    /**
     * Starts from the room's isEnableViewers flag and is toggled by RoomVerifyMessage; it is one
     * of the conditions for showing the avatar list in updateRank.
     */
    var entranceEnabled = false
    var room: Room? = null
    var isAnchor = false
    /**
     * The count from the previous rendered update, handed to RankErrorLogger.logRankCount
     * alongside the new one.
     */
    var lastReportedCount = 0
    var rankTiming: RankTiming? = null
    /**
     * True when the current user is among the first avatarNumber items; recomputed on every list
     * rebuild.
     */
    var hasSelfInTopList = false
    /**
     * When LiveAudienceRankingOptOutFallbackSetting is on, this makes updateRank publish and show
     * profileAvatarList instead of rankItems.
     */
    var useProfileList = false
    /**
     * Raised by setOnlineCount and release, cleared at the start of each rendered updateRank.
     */
    var needRefresh = true
    /**
     * Becomes 4 when the anchor auto-adaptive signal or the stable-mode feature reports a slow
     * device, and returns to 2 otherwise; each change reschedules the timer.
     */
    var defaultRefreshCount = 2L
    /**
     * The first avatarNumber non-null contributors in source order, including the current user.
     */
    val rankItems = mutableListOf<AudienceInProfileListItem>()
    /**
     * Defaults apply until a rank response carries a config; release restores this same default.
     */
    var onlineRankConfig = OnlineRankConfig(true, true, true, 2, true)
    /**
     * Cleared at the end of the first rendered updateRank and never raised again here, so the show
     * event fires at most once per presenter.
     */
    var needsPanelUpdate = true
    /**
     * Holds the RxBus subscriptions from attach; release clears them.
     */
    val disposables = DisposableBag()
    /**
     * Timer period in ms: parsed from room decisions in attach, set to 4000 or 2000 by the
     * low-device channel, and re-parsed from each EpiMessage.
     */
    var refreshIntervalMs = 2000L
    /**
     * Read once at construction; used to skip the current user in profileAvatarList and to detect
     * them in the top list.
     */
    val selfUserId = UserService.getInstance().user().currentUserId
    /**
     * Up to avatarNumber contributors, never including the current user.
     */
    val profileAvatarList = mutableListOf<AudienceInProfileListItem>()

    /**
     * Wires the presenter to the view, room, message manager and lifecycle observers, then starts
     * the refresh timer; rankTiming is created last.
     */
    fun attach(view: AudienceRankView) {
        this.view = view
        room = channel.get(RoomChannel::class.java)
        entranceEnabled = room?.roomAuthStatus?.isEnableViewers == true
        // Registering for both types routes verify and decision messages to onMessage; release
        // removes this listener.
        val messageManager = channel.get(MessageManagerKey::class.java)
        messageManager?.addMessageListener(MessageType.ROOM_VERIFY.intType, this)
        messageManager?.addMessageListener(MessageType.EPI_MESSAGE.intType, this)

        refreshIntervalMs = OnlineCountRefreshConfig.parseRefreshInterval(room?.decisions?.data)
        isAnchor = channel.get(UserIsAnchorChannel::class.java) ?: false

        val vm = view.viewModel
        if (vm != null) {
            Logger.info(TAG, "initAudienceRankingEntranceData")
            // Runs the entrance data initialisation in the view model's scope, so it ends when
            // that view model is cleared.
            CoroutineLauncher.launch(vm.viewModelScope, null, null, InitEntranceDataBlock(vm, null), 3)
        }

        // Safe cast; the view need not be a LifecycleOwner, and the result is handed to every
        // observer below.
        val lifecycleOwner = this.view as? LifecycleOwner
        // With the experiment on, interval adaptation is delegated to IPTFService and release
        // detaches it. Otherwise the low-device channel picks the period directly: true gives 4000
        // ms, anything else 2000 ms.
        if (LiveInnerDowngradeAdaptExp.getExpValue().enableOnlineAudienceRefreshInterval) {
            ServiceLocator.getService(IPTFService::class.java)
                .attach(GiftBizType.ONLINE_AUDIENCE_REFRESH_INTERVAL, OnlineAudienceDowngradeListener(this))
        } else {
            channel.observe(lifecycleOwner, LowDevicePerfScalableChannel::class.java) { lowDeviceEnabled ->
                if (lowDeviceEnabled == true) {
                    refreshIntervalMs = 4000L
                    scheduleRefresh()
                } else {
                    refreshIntervalMs = 2000L
                    scheduleRefresh()
                }
            }
        }

        // Only anchors with the auto-adaptive setting react to slow-device events.
        if (OptOutUtils.isAnchor(channel) && LiveHostPerfAutoAdaptiveSetting.enable()) {
            channel.observeEvent(lifecycleOwner, LiveHostAutoAdaptiveChannel::class.java) { slowDevice ->
                if (slowDevice == true) {
                    defaultRefreshCount = 4L
                    scheduleRefresh()
                } else {
                    defaultRefreshCount = 2L
                    scheduleRefresh()
                }
            }
        }

        // The stable-mode feature can only raise defaultRefreshCount to 4; a false or null result
        // leaves it unchanged.
        if (OptOutUtils.isAnchor(channel)) {
            val countFeature = RoomFeature.ONLINE_COUNT_REFRESH_INTERVAL_INCREASE
            StableModeManager.launchRoomFunction(countFeature) { enabled ->
                if (enabled == true) {
                    defaultRefreshCount = 4L
                    scheduleRefresh()
                }
            }
        }
        // Starts the first timer with whatever interval the steps above set.
        scheduleRefresh()

        // A boost-card refresh forces an immediate update instead of waiting for the next tick.
        channel.observe(lifecycleOwner, LiveBoostCardFreshChannel::class.java) { needsRefresh ->
            if (needsRefresh == true) {
                updateRank(true)
            }
        }

        // Records background and foreground transitions on rankTiming; because rankTiming is
        // assigned only at the end of attach, these callbacks act only once it exists.
        channel.observeEvent(lifecycleOwner, AppEnterBackgroundEvent::class.java) { isBackground ->
            if (isBackground == true) {
                rankTiming?.let { timing ->
                    if (!timing.isInBackground) {
                        timing.isInBackground = true
                        timing.enterBackgroundTs = System.currentTimeMillis()
                    }
                }
            } else {
                rankTiming?.let { timing ->
                    if (timing.isInBackground) {
                        timing.isInBackground = false
                        timing.enterBackgroundTs = 0L
                        timing.enterForegroundTs = System.currentTimeMillis()
                    }
                }
            }
        }

        // Stores the new opt-out status and resets the panel; only type 1 triggers an update, and
        // it passes refresh=false.
        channel.observeEvent(lifecycleOwner, OptOutAudienceRankingEvent::class.java) { event ->
            if (event != null) {
                OptOutUtils.setOptOutStatus(channel, event.type)
                this.view?.resetPanel()
                if (event.type == 1) {
                    updateRank(false)
                }
            }
        }

        // A promote status event sets opt-out status -1 for anchors and 3 for everyone else,
        // resetting the panel in both cases.
        disposables.add(RxBus.getInstance().observeEvent(PromoteStatusCode::class.java).subscribe {
            if (it != null) {
                if (OptOutUtils.isAnchor(channel)) {
                    OptOutUtils.setOptOutStatus(channel, -1)
                    this.view?.resetPanel()
                    return@subscribe
                }
                OptOutUtils.setOptOutStatus(channel, 3)
                this.view?.resetPanel()
            }
        })

        // Boost events are ignored for anchors; viewers take the event's status and get an
        // immediate refresh.
        disposables.add(RxBus.getInstance().observeEvent(BoostEvent::class.java).subscribe {
            if (it != null && !OptOutUtils.isAnchor(channel)) {
                OptOutUtils.setOptOutStatus(channel, it.status)
                this.view?.resetPanel()
                updateRank(true)
            }
        })

        rankTiming = RankTiming()
    }

    fun scheduleRefresh() {
        // Disposing first means a changed interval replaces the pending timer instead of running a
        // second chain beside it.
        refreshDisposable?.dispose()
        // Each timer fires once after refreshIntervalMs, calls updateRank(true) and schedules the
        // next one. The work runs through IoMainSchedulerTransformer, so updateRank touches the
        // view from that scheduler.
        refreshDisposable = RxObservable.timer(refreshIntervalMs, TimeUnit.MILLISECONDS)
            .compose(IoMainSchedulerTransformer())
            .subscribe {
                updateRank(true)
                scheduleRefresh()
            }
    }

    /**
     * Renders the current count and list. It needs a view and a loaded rank (rankLoaded);
     * otherwise it returns before touching needRefresh.
     */
    fun updateRank(refresh: Boolean) {
        if (view == null || !rankLoaded) {
            return
        }
        needRefresh = false
        // When the room is live and the panel is allowed, this sets the boost count and logs the
        // count; otherwise it shows the empty state.
        if (canShowPanel()) {
            view?.setBoostCount(onlineCount)
            if (needsPanelUpdate) {
                val rankingType = view?.viewModel?.rankingType()
                val params = mapOf(
                    "rank_position" to "top_right",
                    "user_type" to if (channel.get(UserIsAnchorChannel::class.java) == true) "anchor" else "user",
                    "boost_card_effective" to if (BoostCardState.instance.isEffective) "1" else "0",
                    "is_ranking_turn_off" to if ("top_right" == "top_right") "-1"
                    else if (OptOutChecker.optOutStatus(channel) == 2) "1" else "0"
                )
                LiveEventFactory.createSampledEvent(
                    "livesdk_active_user_rank_show",
                    LiveLogSampleConfigSetting.SAMPLE_100
                ).apply {
                    putAllParams(params)
                    putValue(
                        if ("top_right" == "top_right" || OptOutUtils.isAnchor(channel) ||
                            OptOutChecker.optOutStatus(channel) != 2
                        ) "null" else "ranking_turned_off",
                        "bottom_bar_content"
                    )
                    putValue(
                        channel.get(RoomChannel::class.java)?.ownerUserId ?: 0L,
                        "author_id"
                    )
                    putValue(rankingType?.rankingName, "rank_type")
                    putValue("top_right", "enter_type")
                    // Events named by BuriedFieldReductionSetting take the dispatch path and carry
                    // live_type, event_page and action_type; others are sent with the data channel
                    // logs.
                    if (!BuriedFieldReductionSetting.isBuriedField(eventName)) {
                        setDataChannelLogs(channel)
                        send()
                    } else {
                        dispatchEvent()
                        startEvent()
                        putValue(EnterParams.instance.liveType(), "live_type")
                        putValue(EnterParams.eventPage(), "event_page")
                        putValue(EnterParams.actionType(), "action_type")
                        reportEvent()
                    }
                }
            }
            // Phase 2 marks the render step, while onUserSeqMessage sets phase 1. For example,
            // counts 10 and then 12 log (12, 10), after which lastReportedCount becomes 12.
            rankTiming?.phase = 2
            RankErrorLogger.logRankCount(channel, onlineCount, lastReportedCount, rankTiming)
            lastReportedCount = onlineCount
            rankTiming?.reportTs = System.currentTimeMillis()
        } else {
            view?.showEmptyState()
        }

        // Publishes to AudienceInProfileListChannel the same list the view gets below.
        if (LiveAudienceRankingOptOutFallbackSetting.getValue() && useProfileList) {
            channel.put(AudienceInProfileListChannel::class.java, profileAvatarList)
        } else {
            channel.put(AudienceInProfileListChannel::class.java, rankItems)
        }

        // Shows avatars only when all of these hold: the entrance is enabled; the screen is wider
        // than 320 dp or font scaling is disabled; gifts are not disabled; the user is the anchor,
        // the room or auth status is missing, or gifts are enabled; RankAvatarEnabledChannel is
        // true; and the config allows avatars. For example, a 320 dp wide screen fails the width
        // test unless font scaling is disabled.
        if (entranceEnabled && (!(DisplayUtils.px2dp(DisplayUtils.getScreenWidth()) <= PANEL_DIMMING_SCREEN_WIDTH_NORMAL) ||
                LiveMainFrameUpdateFontOptSetting.disableFontSizeScale()) &&
            !LiveAnchorGiftDisableSetting.getValue() &&
            (isAnchor || room == null || room?.roomAuthStatus == null || room?.roomAuthStatus?.isEnableGift == true) &&
            channel.get(RankAvatarEnabledChannel::class.java) == true &&
            onlineRankConfig.avatarShow) {

            // Opt-out status 2 clears the cached self rank and score before rendering.
            if (OptOutChecker.optOutStatus(channel) == 2) {
                OptOutChecker.selfRank = 0L
                OptOutChecker.selfScore = 0L
            }
            view?.resetPanel()
            if (LiveAudienceRankingOptOutFallbackSetting.getValue() && useProfileList) {
                view?.updateAudienceList(profileAvatarList, refresh)
            } else {
                view?.updateAudienceList(rankItems, refresh)
            }
        } else {
            // When avatars are not shown, the list is refreshed and the count is forced to 0.
            view?.refreshRankList()
            view?.setRankCount(0)
        }
        needsPanelUpdate = false

        // Sends the online-count IM event once per new message id; lastMessageId stops later timer
        // ticks from repeating it.
        val lastMessage = RankErrorLogger.lastMessage
        if (lastMessage != null && lastMessage.messageId != RankErrorLogger.lastMessageId) {
            RankErrorLogger.lastMessageId = RankErrorLogger.lastMessage?.messageId ?: 0L
            LiveEventFactory.createSampledEvent(
                "livesdk_online_user_count_im",
                LiveLogSampleConfigSetting.SAMPLE_100
            ).apply {
                setDataChannelLogs(channel)
                putValue(RankErrorLogger.lastMessage?.messageId, "msg_id")
                putValue(RankErrorLogger.lastMessage?.mTotal, "total")
                putValue(if (OptOutUtils.isAnchor(channel)) 1 else 2, "user_type")
                putValue(System.currentTimeMillis(), "ts")
                send()
            }
        }
    }

    /**
     * Resets the presenter and the static counters it writes, so a later presenter starts from
     * zero. Because view is nulled before the timer is disposed, a tick in between returns early
     * in updateRank.
     */
    fun release() {
        ClickReportState.onlineCount = 0
        val global = DataChannelGlobal.INSTANCE
        global.get(LiveSessionChannel::class.java)?.logParams?.onlineCount = 0
        OptOutChecker.cachedOnlineCount = 0
        needRefresh = true
        disposables.clear()
        view = null
        val messageManager = channel.get(MessageManagerKey::class.java)
        messageManager?.removeMessageListener(this)
        needRefresh = true
        onlineCount = 0
        lastReportedCount = 0
        rankTiming = null
        rankItems.clear()
        profileAvatarList.clear()
        hasSelfInTopList = false
        useProfileList = false
        refreshDisposable?.dispose()
        onlineRankConfig = OnlineRankConfig(true, true, true, 2, true)
        RankErrorLogger.startTime = 0L
        RankErrorLogger.reportTime = 0L
        RankErrorLogger.isReady = false
        RankErrorLogger.isActive = true
        RankErrorLogger.lastMessage = null
        RankErrorLogger.lastMessageId = 0L

        // Drops this room's entry from the count cache that setOnlineCount fills; room id 0 is
        // skipped in both places.
        val currentRoom = room
        if (currentRoom != null) {
            val roomId = currentRoom.id
            if (roomId != 0L) {
                global.get(BoostedUsersCache::class.java)?.remove(roomId)
            }
        }
        // Matches the attach call made under the same experiment value.
        if (LiveInnerDowngradeAdaptExp.getExpValue().enableOnlineAudienceRefreshInterval) {
            ServiceLocator.getService(IPTFService::class.java)
                .detach(GiftBizType.ONLINE_AUDIENCE_REFRESH_INTERVAL)
        }
    }

    /**
     * Checks run in order: a room that is not live always returns false, a linked mic room always
     * returns true, and only then does the config decide.
     */
    fun canShowPanel(): Boolean {
        if (!ServiceLocator.getService(IRoomFunctionService::class.java).isRoomLive(room)) {
            return false
        }
        if (ServiceLocator.getService(IMicRoomService::class.java).isMicRoomLinked) {
            return true
        }
        return onlineRankConfig.onlinePanelShow
    }

    fun canClickPanel(): Boolean {
        // When anchor gifts are disabled, the click is refused and a toast is shown.
        if (LiveAnchorGiftDisableSetting.getValue()) {
            ToastUtils.show(R.string.x5a)
            return false
        }
        return onlineRankConfig.onlinePanelClick
    }

    /**
     * Fans one count out to the public screen, stats recorder, click report state, session log
     * params, opt-out cache, both count channels, the per-room cache and AudienceStats.
     */
    fun setOnlineCount(count: Int) {
        needRefresh = true
        onlineCount = count
        ServiceLocator.getService(IPublicScreenService::class.java).updateMemberCount(onlineCount)
        val statsCount = onlineCount
        LiveStatsRecorder.monitorParams["acu_num"] = statsCount.toString()
        // remember when the audience count first becomes non-zero
        if (LiveStatsRecorder.lastUserCount == 0 && statsCount > 0 && !LiveStatsRecorder.countTimingDisabled &&
            LiveStatsRecorder.firstCountTime == 0L
        ) {
            // The provider's value is in seconds and is scaled to ms; for example, 1700 becomes
            // 1700000.
            LiveStatsRecorder.firstCountTime = (LiveStatsRecorder.timeSecondsProvider.invoke() as Number).toLong() * 1000L
        }
        LiveStatsRecorder.lastUserCount = statsCount
        LiveStatsRecorder.userParams["user_count"] = statsCount.toString()
        val cachedCount = onlineCount
        ClickReportState.onlineCount = cachedCount
        val global = DataChannelGlobal.INSTANCE
        global.get(LiveSessionChannel::class.java)?.logParams?.onlineCount = cachedCount
        OptOutChecker.cachedOnlineCount = cachedCount
        channel.update(OnlineCountChannel::class.java, onlineCount)
        channel.put(MemberCountChannel::class.java, onlineCount)
        val roomId = room?.id ?: 0L
        val currentCount = onlineCount
        if (roomId != 0L) {
            // Creates the shared per-room map on first use and stores it globally, so later calls
            // reuse it.
            var countMap = global.get(BoostedUsersCache::class.java)
            if (countMap == null) {
                countMap = ConcurrentHashMap()
                global.store(BoostedUsersCache::class.java, countMap)
            }
            countMap[roomId] = currentCount
        }
        AudienceStats.memberCount = onlineCount
    }

    /**
     * Applies a pushed member sequence update. Null messages and messages without contributors are
     * ignored, and a room-id mismatch only logs an error event.
     */
    override fun onUserSeqMessage(message: RoomUserSeqMessage?) {
        if (message == null) {
            return
        }
        if (message.mContributors == null) {
            return
        }
        val currentRoom = channel.get(RoomChannel::class.java)
        if (message.isCurrentRoom(currentRoom?.id ?: 0L)) {
            RankErrorLogger.lastMessage = message
            if (message.mContributors != null) {
                AudienceRankCache.updateTime = System.currentTimeMillis()
                // The contributor cache is replaced, not appended to, with the message's non-null
                // users in order.
                AudienceRankCache.contributorCache.users.clear()
                for (contributor in message.mContributors) {
                    val user = contributor.mUser
                    if (user != null) {
                        AudienceRankCache.contributorCache.users.add(user)
                    }
                }
            }
            AudienceStats.memberCount = message.mTotal.toInt()
            rankItems.clear()
            profileAvatarList.clear()
            hasSelfInTopList = false

            // Takes one more than avatarNumber so profileAvatarList can stay full when the current
            // user is among them. With avatarNumber 2 and contributors [A, self, B]: rankItems is
            // [A, self], hasSelfInTopList is true, and profileAvatarList is [A, B].
            val items = message.mContributors.toMutableList()
                .filter { it.mUser != null }
                .take(onlineRankConfig.avatarNumber + 1)
                .map { contributor ->
                    AudienceInProfileListItem(
                        user = contributor.mUser,
                        score = contributor.mScore,
                        rank = contributor.mRank,
                        gapDescription = "",
                        userRestrictionLevel = 0L,
                        rankingType = view?.viewModel?.rankingType() ?: RankingDisplayType.TOP_VIEWER
                    )
                }
            items.forEachIndexed { index, item ->
                if (index <= onlineRankConfig.avatarNumber - 1) {
                    rankItems.add(item)
                }
                if (index <= onlineRankConfig.avatarNumber - 1 && item.user.id == selfUserId) {
                    hasSelfInTopList = true
                }
                if (item.user.id != selfUserId && profileAvatarList.size < onlineRankConfig.avatarNumber) {
                    profileAvatarList.add(item)
                }
            }
            // For viewers only, this counts contributors with a positive score and finds the
            // current user's rank and score, falling back to zeros. For example, scores [5, 0, 3]
            // give a scoreCount of 2.
            if (!OptOutUtils.isAnchor(channel)) {
                val sorted = message.mContributors.toMutableList().filter { it.mUser != null }
                var foundSelf = false
                var scoreCount = 0
                sorted.forEach { contributor ->
                    if (contributor.mScore > 0L) {
                        scoreCount++
                    }
                    val user = contributor.mUser
                    if (user != null && user.id == UserService.getInstance().user().currentUserId) {
                        OptOutChecker.selfRank = contributor.mRank
                        OptOutChecker.selfScore = contributor.mScore
                        foundSelf = true
                    }
                }
                if (!foundSelf) {
                    OptOutChecker.selfRank = 0L
                    OptOutChecker.selfScore = 0L
                }
                ContributorCache.getInstance().contributors = sorted
                ContributorCache.getInstance().contributorCount = scoreCount
            }
            // Holds the message total. It is logged against the still-unchanged onlineCount before
            // setOnlineCount overwrites it.
            val previousDisplayedCount = message.mTotal.toInt()
            rankTiming?.let { timing ->
                timing.msgId = message.messageId
                timing.phase = 1
            }
            RankErrorLogger.logRankCount(channel, previousDisplayedCount, onlineCount, rankTiming)
            setOnlineCount(previousDisplayedCount)
            return
        }
        // Logs both room ids when the message belongs to another room; no state changes.
        val currentRoomId = channel.get(RoomChannel::class.java)?.id ?: 0L
        val messageRoomId = message.baseMessage?.roomId ?: 0L
        LiveEventFactory.createSampledEvent(
            "livesdk_user_seq_message_room_id_error",
            LiveLogSampleConfigSetting.SAMPLE_100
        ).apply {
            putValue(onlineCount, "cur_user_count")
            putValue(message.mTotal, "message_user_count")
            putValue(message.messageId, "msg_id")
            putValue(message.baseMessage?.logId ?: "", "msg_log_id")
            putValue(currentRoomId, "cur_room_id")
            putValue(messageRoomId, "message_room_id")
            send()
        }
    }

    /**
     * Applies a rank list response. A missing holder or response only sets rankLoaded and logs a
     * parse error.
     */
    override fun onRankResponse(listHolder: RankListHolder?) {
        val response = listHolder?.response
        if (listHolder != null && response != null) {
            val currentRoom = channel.get(RoomChannel::class.java)
            val roomId = currentRoom?.id ?: 0L
            val fallbackCount: Int
            // Room id 0 or a valid cache entry uses response.total; otherwise the room's roomPcu
            // is used, or 0 when it is missing.
            if (roomId == 0L || RankingCacheHelper.resolve(roomId, channel).isValid) {
                fallbackCount = response.total
            } else {
                fallbackCount = (channel.get(RoomChannel::class.java)?.roomPcu ?: 0L).toInt()
            }
            // Resolves the cache again to publish moderator state with its value and flag.
            val cache = RankingCacheHelper.resolve(roomId, channel)
            channel.update(ModeratorState::class.java, ModeratorModel(cache.value, true, cache.isFlagged))
            setOnlineCount(fallbackCount)
            val selfInfo = response.selfInfo
            OptOutChecker.selfRank = selfInfo?.rank ?: 0L
            OptOutChecker.selfScore = selfInfo?.score ?: 0L
            // Set before the list is built, so timer updates can render even if ranks turn out to
            // be null below.
            rankLoaded = true
            // The entrance-show monitor fires at most once until release resets reportTime to 0,
            // and only when both 0.1 sample checks pass. Its duration is measured from
            // RankErrorLogger.startTime.
            if (RankErrorLogger.reportTime == 0L &&
                FeatureFlags.isFeatureEnabled(0.1f, "ttlive_audience_rank_entrance_show_all") &&
                LiveMonitorSampleSetting.isReportDolphin(
                    "ttlive_audience_rank_entrance_show_all",
                    0.1
                )
            ) {
                RankErrorLogger.reportTime = System.currentTimeMillis()
                val params = hashMapOf<String, Any>(
                    "data_source" to "entrance",
                    "duration" to (RankErrorLogger.reportTime - RankErrorLogger.startTime),
                    "is_error" to false,
                    "room_duration" to (RankErrorLogger.reportTime -
                        (channel.get(RoomEnterTimeChannel::class.java) ?: 0L))
                )
                RankErrorLogger.report(channel, params)
                RankMonitorHelper.logMap(params)
                ErrorReporter.logEvent(
                    0,
                    "ttlive_audience_rank_entrance_show_all",
                    params,
                    RankErrorLogger.reportTime - RankErrorLogger.startTime
                )
            }
            // With no ranks, the count and self info are already applied, but the list is not
            // rebuilt and updateRank is not called.
            if (response.ranks == null) {
                return
            }
            AudienceRankCache.extra = listHolder.extra
            val cachedResponse = AudienceRankCache.response
            val now = System.currentTimeMillis()
            AudienceRankCache.fetchTime = now
            AudienceRankCache.updateTime = now
            val ranks = response.ranks
            if (ranks != null) {
                // the cache keeps at most the first five ranks
                val topRanks = ranks.subList(0, if (ranks.size > 5) 5 else ranks.size)
                cachedResponse.ranks = topRanks
                for (rank in topRanks) {
                    val user = rank.user
                    if (user != null) {
                        AudienceRankCache.contributorCache.users.add(user)
                    }
                }
            }
            cachedResponse.selfInfo = response.selfInfo
            cachedResponse.currency = response.currency
            cachedResponse.isBroadcastMENAT = response.isBroadcastMENAT
            cachedResponse.ruleUrl = response.ruleUrl
            cachedResponse.total = response.total
            cachedResponse.config = response.config
            val config = response.config
            // Replacing the config before the rebuild makes the new avatarNumber apply to this
            // response's lists.
            if (config != null) {
                onlineRankConfig = config
                channel.put(OnlineRankConfigChannel::class.java, config)
            }
            rankItems.clear()
            profileAvatarList.clear()
            hasSelfInTopList = false

            val items = response.ranks
                .filter { it.user != null }
                .take(onlineRankConfig.avatarNumber + 1)
                .map { rank ->
                    val rankingType = view?.viewModel?.rankingType()
                    // Cannot fail, because the filter above dropped ranks without a user.
                    val user = requireNotNull(rank.user)
                    AudienceInProfileListItem(
                        user = user,
                        score = rank.score,
                        rank = rank.rank,
                        gapDescription = rank.gapDescription,
                        userRestrictionLevel = rank.userRestrictionLevel,
                        rankingType = rankingType ?: RankingDisplayType.TOP_VIEWER
                    )
                }
            items.forEachIndexed { index, item ->
                if (index <= onlineRankConfig.avatarNumber - 1) {
                    rankItems.add(item)
                }
                if (index <= onlineRankConfig.avatarNumber - 1 && item.user.id == selfUserId) {
                    hasSelfInTopList = true
                }
                if (item.user.id != selfUserId && profileAvatarList.size < onlineRankConfig.avatarNumber) {
                    profileAvatarList.add(item)
                }
            }
            // The first response renders with refresh=true, and later ones with false.
            updateRank(firstLoad)
            firstLoad = false
            return
        }
        // Marking rankLoaded here lets timer updates run even when parsing failed.
        rankLoaded = true
        RankErrorLogger.logError(channel, Throwable("gson parse error"))
    }

    override fun onMessage(message: IMessage?) {
        if (message is RoomVerifyMessage) {
            // verify actions 34 and 35 switch the viewer entrance on and off
            when (message.verifyAction) {
                34 -> {
                    room?.roomAuthStatus?.setEnableViewers(true)
                    entranceEnabled = true
                }
                35 -> {
                    room?.roomAuthStatus?.setEnableViewers(false)
                    entranceEnabled = false
                }
                else -> return
            }
        } else if (message is EpiMessage) {
            // The timer is restarted only when the parsed interval actually changed, so an
            // unchanged value keeps the current countdown.
            val currentInterval = refreshIntervalMs
            refreshIntervalMs = OnlineCountRefreshConfig.parseRefreshInterval(message.decisions?.data)
            if (currentInterval != refreshIntervalMs) {
                scheduleRefresh()
            }
        }
    }

    /**
     * Same foreground transition as the AppEnterBackgroundEvent handler, run on resume in case
     * that event was missed.
     */
    fun onResume() {
        rankTiming?.let { timing ->
            if (timing.isInBackground) {
                timing.isInBackground = false
                timing.enterBackgroundTs = 0L
                timing.enterForegroundTs = System.currentTimeMillis()
            }
        }
    }

    companion object {
        private const val TAG = "AudienceRankingEntranceViewModel"
        /**
         * Width in dp at or below which updateRank hides avatars unless font scaling is disabled.
         */
        const val PANEL_DIMMING_SCREEN_WIDTH_NORMAL = 320f
    }
}
