/*
 * Drives the co-host feed for one multi-host live card. onAppData turns each SEI app-data frame
 * into channel, battle and match fields and rebuilds a per-uid map of invite items. When the
 * config or the set of users changes, it refreshes the linked window and asks the co-host API for
 * the user list. init must run first to supply the feed package, layout controller and binder.
 * onLiveFeedContainerSet then adds black top and bottom filler views and a CohostFeedContainer to
 * the frame, onLayoutSwitch sizes the fillers, and release undoes bindings, clears every map and
 * detaches the views.
 */
package app.ui

import Y.LinkmicConsumer
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.livesdk.chatroom.model.interact.CohostListUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostFeedUserListRetryTimesSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCardOverdrawOptSetting
import com.bytedance.android.livesdk.sei.LinkMicSei
import com.bytedance.android.livesdk.sei.SeiAppData
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Most getters read fields that onAppData writes, so they return 0 or defaults until the first SEI
 * frame arrives.
 */
class MultiHostFeedHandler(id: Int) : ILinkMicFeedHandler {

    /**
     * Set by init and nulled by release; roomId, linkRoomId, context and the live widget's data
     * channel are all read from it.
     */
    private var feedPackage: LinkMicFeedPackageData? = null

    /**
     * onAttach is invoked only when onLiveFeedContainerSet receives a container different from the
     * one already held.
     */
    private var viewCallback: LinkMicViewCallback? = null

    /**
     * Bound with battleStateFlags and stateListener in init; release unbinds it with the same pair
     * and then nulls it.
     */
    var feedBinder: FeedBinder? = null

    /**
     * Last frame accepted as the config. While it is null, onLiveFeedContainerSet still builds
     * views, because null?.isMultiHost() == false is false. onLayoutSwitch, by contrast, returns
     * early because null != true.
     */
    var seiAppData: SeiAppData? = null
    /**
     * Parsed from every frame; 0 when absent or not numeric. getChannelId uses it only under the
     * cross-room arch type.
     */
    var groupChannelId: Long = 0
    @JvmField
    var matchType: Int = 0

    /**
     * Copied from every frame and returned by getElapsedTime(true).
     */
    var battleId: Long = 0

    /**
     * Parsed with parseLongSafe from match_info and returned by getJoinTime.
     */
    var competitionId: Long = 0

    @JvmField
    var matchStage: Int = 0

    @JvmField
    var channelId: Long = 0

    /**
     * Copied into each InviteItem's linkMicId, with an empty string when null; a change counts as
     * a config change.
     */
    var anchorLinkMicId: String? = null
    // linker 架构类型
    var linkerArchType: Int = RoomArchType.MULTI_ARCH.type

    var lastUpdate = 0L

    /**
     * The frame last passed to onLiveFeedContainerSet. onLayoutSwitch does nothing while it is
     * null and reads its height for the bottom filler.
     */
    var feedContainer: FrameLayout? = null
    /**
     * Created lazily in onLiveFeedContainerSet and detached and nulled by a config change or
     * release. The next container set then builds a new one.
     */
    var cohostFeedContainer: CohostFeedContainer? = null

    /**
     * Black fillers added with height 0 and GONE; onLayoutSwitch sizes and shows them. They stay
     * null when the overdraw option skips their creation.
     */
    private var topEmptyView: View? = null
    private var btmEmptyView: View? = null

    /**
     * 容器大小
     */
    private var containerSize: Pair<Int, Int>? = null

    /**
     * release calls unbind on each listener before clearing the list.
     */
    private val listeners = CopyOnWriteArrayList<UserMicStateListener>()
    /**
     * uid to the mute value last applied to a window. It is written only when a window for that
     * uid exists.
     */
    private val muteStates = ConcurrentHashMap<String, Boolean>()
    /**
     * uid to grid position from the latest frame. A grid uid missing here marks the frame as a
     * change in linked users.
     */
    private val userPositions = ConcurrentHashMap<String, Int>()
    private val uidIndexCache = ConcurrentHashMap<String, Int>()

    /**
     * release and a config change call setMuted(true) on it before dropping or keeping the
     * reference.
     */
    private var linkLayoutManager: LinkMicLayoutController? = null

    /**
     * Cross-room arch with a nonzero groupChannelId returns that id. Otherwise, including
     * cross-room with groupChannelId 0, it falls back to the data source's source.
     */
    override fun getChannelId(): Long {
        return if (linkerArchType == RoomArchType.CROSS_ROOM_ARCH.type && groupChannelId != 0L) {
            groupChannelId
        } else {
            layoutCallback.source
        }
    }

    /**
     * Returns competitionId from the last match_info seen, or 0 before any.
     */
    override fun getJoinTime(): Long {
        return competitionId
    }

    override fun getMatchType(): Int {
        return matchType
    }

    /**
     * true returns the SEI battleId; false returns the current ClockSource reading.
     */
    override fun getElapsedTime(isFromBattle: Boolean): Long {
        return if (isFromBattle) {
            battleId
        } else {
            ClockSource.instance.now()
        }
    }

    override fun getMatchStage(): Int {
        return matchStage
    }

    /**
     * Builds the label from the parsed match type and the count of items in the data source.
     */
    override fun getUserName(): String {
        return MatchTypeNames.getMatchTypeNameWithCount(
            MatchType.matchTypeOf(matchType),
            layoutCallback.getItems().size,
        )
    }

    /**
     * True only when the data source holds more than two items: 3 items gives true, 2 gives false.
     */
    override fun isMuted(): Boolean {
        return layoutCallback.getItems().size > 2
    }

    override fun getStatus(): Int {
        return 0
    }

    override fun setViewCallback(viewCallback: LinkMicViewCallback) {
        this.viewCallback = viewCallback
    }

    override fun getSeatInfo(): SeatInfo? {
        return null
    }

    override fun isFeedEnabled() = true

    /**
     * Must be called before container or SEI callbacks, since the holder key and request guards
     * read feedPackage.
     */
    fun init(
        feedPackage: LinkMicFeedPackageData?,
        linkLayoutManager: LinkMicLayoutController?,
        linkUserAudienceModel: ZoomAudienceModel?,
        feedBinder: FeedBinder?,
    ) {
        Logger.log(TAG, "init, data=$feedPackage, linkLayoutManager=$linkLayoutManager, audienceModel=$linkUserAudienceModel")

        this.feedPackage = feedPackage
        this.linkLayoutManager = linkLayoutManager
        this.feedBinder = feedBinder
        // The same flag list and listener instance are used for unbind in release, so the two
        // calls match.
        feedBinder?.bind(battleStateFlags, stateListener)
        // The empty observer registers this as owner so that removeObserver(this) in release can
        // drop it.
        this.feedPackage?.liveWidget?.dataChannel?.observe(BattleStateChannel::class.java, this) { }
        // Key comes from the feedPackage just assigned; a null package gives key 0. The tag
        // matches the resetWithTag call in release.
        LinkCrossRoomDataHolder.replace(getAdjustedChannelId(), this.feedPackage?.liveWidget?.dataChannel, "feed_release")
    }

    override fun release() {
        Logger.log(TAG, "release")
        // Captured before feedPackage is nulled below, because getAdjustedChannelId would then
        // yield 0 and the reset would miss the key used by init.
        val adjustedChannelId = getAdjustedChannelId()

        feedPackage?.liveWidget?.dataChannel?.removeObserver(this)
        feedBinder?.unbind(battleStateFlags, stateListener)
        // Reading value creates the CompositeDisposable if it was never used; clear disposes any
        // pending user-list requests.
        disposables.value.clear()
        linkedUsers.clear()
        feedBinder = null
        feedPackage = null
        linkLayoutManager?.setMuted(true)
        linkLayoutManager = null
        // Detached before clear and null, so the next onLiveFeedContainerSet builds a fresh
        // container.
        cohostFeedContainer?.let { removeFromParent(it) }
        cohostFeedContainer?.clear()
        cohostFeedContainer = null
        listeners.forEach { it.unbind() }
        listeners.clear()

        muteStates.clear()
        userPositions.clear()
        uidIndexCache.clear()

        // The fillers are hidden only when the refresh option is off. They are detached from the
        // parent in both cases.
        if (!LiveCardOverdrawOptSetting.INSTANCE.enableRefreshOptForMultiHost()) {
            topEmptyView?.setVisibility(View.GONE)
            btmEmptyView?.setVisibility(View.GONE)
        }
        topEmptyView?.let { removeFromParent(it) }
        btmEmptyView?.let { removeFromParent(it) }
        LinkCrossRoomDataHolder.resetWithTag(adjustedChannelId, "feed_release")
    }

    /**
     * A positive roomId is shifted by timeOffset, so 500 becomes 501. Zero or negative ids pass
     * unchanged, and a null package or roomId gives 0.
     */
    fun getAdjustedChannelId() = feedPackage?.roomId?.let { channelId ->
        if (channelId > 0) {
            channelId + timeOffset
        } else {
            channelId
        }
    } ?: 0L

    override fun onLiveFeedContainerSet(container: FrameLayout, containerSize: Pair<Int, Int>?) {
        Logger.log(TAG, "onLiveFeedContainerSet, container=$container")

        this.containerSize = containerSize
        if (feedContainer != container) {
            feedContainer = container
            viewCallback?.onAttach()
        }

        // Stops before the filler and co-host views only when a frame is known and is not
        // multi-host.
        if (seiAppData?.isMultiHost() == false) return

        // Fillers are built only when either one is missing and the top filler is not already in
        // this container.
        if (topEmptyView == null || btmEmptyView == null) {
            val context = feedPackage?.context ?: container.context

            if (context != null && topEmptyView?.parent != container) {
                // With the overdraw option on, no fillers are created; only the log is written.
                if (LiveCardOverdrawOptSetting.INSTANCE.enableOverdrawOptForMultiHost(feedPackage?.webcastSdkVersion)) {
                    Logger.log("live_overdraw_opt", "initEmptyView but enableOverdrawOptForMultiHost and webcastSdkVersion=${feedPackage?.webcastSdkVersion}")
                } else {
                    // Width -1 is MATCH_PARENT. Height stays 0 until onLayoutSwitch sets it from
                    // the layout range.
                    val topParams = FrameLayout.LayoutParams(-1, 0)
                    topParams.gravity = Gravity.TOP
                    val btmParams = FrameLayout.LayoutParams(-1, 0)
                    btmParams.gravity = Gravity.BOTTOM

                    // An existing filler is detached before being replaced, so the container never
                    // holds two copies.
                    topEmptyView?.let { removeFromParent(it) }
                    topEmptyView = View(context).apply {
                        this.id = R.id.xmf
                        setVisibility(View.GONE)
                        setBackgroundColor(Color.BLACK)
                    }.also { container.addView(it, topParams) }
                    btmEmptyView?.let { removeFromParent(it) }
                    btmEmptyView = View(context).apply {
                        this.id = R.id.c4d
                        setVisibility(View.GONE)
                        setBackgroundColor(Color.BLACK)
                    }.also { container.addView(it, btmParams) }
                }
            }

            // Each bringToFront puts that view on top, so the co-host container ends above both
            // fillers.
            topEmptyView?.bringToFront()
            btmEmptyView?.bringToFront()
            cohostFeedContainer?.bringToFront()
        }

        // The fixed id lets the findViewById below find a stale CohostFeedContainer already in the
        // container.
        if (cohostFeedContainer == null) {
            Logger.log(TAG, "onLiveFeedContainerSet, cohostFeedContainer == null")
            cohostFeedContainer = CohostFeedContainer(container.context).apply {
                id = R.id.hcg
            }
        } else {
            Logger.log(TAG, "onLiveFeedContainerSet, cohostFeedContainer == $cohostFeedContainer")
        }
        cohostFeedContainer?.let {
            // When the view is already a child, nothing is rebound.
            if (container.indexOfChild(it) == -1) {
                // A container attached to another parent is cleared and detached before being
                // added here.
                if (it.parent != null) {
                    Logger.log(TAG, "onLiveFeedContainerSet, it.parent = ${it.parent}")
                    it.clear()
                    removeFromParent(it)
                }

                // Another CohostFeedContainer with the same id in this frame is cleared and
                // removed, so only one stays.
                val oldCohostView = container.findViewById<CohostFeedContainer>(R.id.hcg)
                if (oldCohostView != null) {
                    Logger.log(TAG, "onLiveFeedContainerSet, oldCohostView = $oldCohostView")
                    oldCohostView.clear()
                    removeFromParent(oldCohostView)
                }
                // Added at index 0, bound to the data source, then raised above the fillers.
                container.addView(it, 0)
                it.bind(layoutCallback)
                it.bringToFront()
            } else {
                Logger.log(TAG, "onLiveFeedContainerSet, container.contains(it) = true")
            }
        }
    }

    override fun onAttached() {
    }

    override fun onDetached() {
    }

    /**
     * Holds the user-list request subscriptions so a config change or release can dispose them.
     */
    private val disposables = lazy { CompositeDisposable() }

    /**
     * uid to InviteItem for the latest grids. Existing instances are reused across frames, so
     * fields set on them, such as muteAudio, carry over.
     */
    private val linkedUsers = ConcurrentHashMap<String, InviteItem>()

    /**
     * Data source built on this handler; getChannelId, getUserName and isMuted read its source and
     * items.
     */
    private val layoutCallback = MultiHostInviteDataSource(this)

    /**
     * Only SeiAppData frames are handled; other SEI subtypes are logged and dropped.
     */
    override fun onSeiData(seiData: LinkMicSeiData) {
        Logger.log(TAG, "onSeiAppData, data=$seiData")
        if (seiData is SeiAppData) {
            onAppData(seiData)
        }
    }

    override fun onAppData(data: SeiAppData) {
        Logger.log(TAG, "onSeiAppData, data=$data")
        // A missing or non-numeric channel id becomes 0.
        val newChannelId = data.channelId?.toLongOrNull() ?: 0L
        val newLinkMicId = data.anchorLinkMicId
        val newArcType = data.linkerArchType

        // Group channel, battle and match fields are updated on every frame, whether or not the
        // config changes.
        groupChannelId = data.groupChannelId?.toLongOrNull() ?: 0L
        battleId = data.battleId
        // Without match_info, the three match fields keep their previous values; with it, any
        // missing key resets that field to 0.
        data.businessExtraInfo?.get("match_info")?.let { matchInfo ->
            matchType = matchInfo["match_type"]?.toIntOrNull() ?: 0
            competitionId = matchInfo["competition_id"].parseLongSafe()
            matchStage = matchInfo["match_stage"]?.toIntOrNull() ?: 0
        }

        // 首次 SEI 时，强制标记为配置变化，但避免重置数据
        val isConfigChange = if (isInitialSei.get()) {
            // First frame: the values are adopted without clearing state, and the result is true,
            // so a user-list request is attempted.
            isInitialSei.set(false)
            // 初始化时直接设置所有值，确保状态一致
            seiAppData = data
            channelId = newChannelId
            anchorLinkMicId = newLinkMicId
            linkerArchType = newArcType
            Logger.log(TAG, "onSeiAppData, isInitial=true, newChannelId=$newChannelId, newLinkMicId=$newLinkMicId, newArcType=$newArcType")
            true  // 标记为配置变化，但不重置 linkedUsers
        } else {
            // 如果不是首次 SEI，则比较值
            val isSceneChanged = data.isSceneChanged(seiAppData)
            val isConfigChanged = isSceneChanged ||
                    channelId != newChannelId ||
                    anchorLinkMicId != newLinkMicId ||
                    linkerArchType != newArcType
            Logger.log(TAG, "onSeiAppData, isInitial=false, isConfigChange=$isConfigChanged, isSceneChange=$isSceneChanged, oldChannelId=$channelId, oldLinkMicId=$anchorLinkMicId, oldArcType=$linkerArchType, newChannelId=$newChannelId, newLinkMicId=$newLinkMicId, newArcType=$newArcType")

            if (isConfigChanged) {
                Logger.log(TAG, "clearByConfigChange")
                // Pending requests are disposed and linkedUsers is emptied, so every grid below
                // gets a fresh InviteItem. userPositions is kept.
                disposables.value.clear()
                linkedUsers.clear()
                linkLayoutManager?.setMuted(true)
                cohostFeedContainer?.let { removeFromParent(it) }
                cohostFeedContainer?.clear()
                cohostFeedContainer = null
                // Reset and replace use the same key, since getAdjustedChannelId depends on roomId
                // and not on the SEI channel.
                LinkCrossRoomDataHolder.resetWithTag(getAdjustedChannelId(), "feed_release_config_change")
                seiAppData = data
                channelId = newChannelId
                anchorLinkMicId = newLinkMicId
                linkerArchType = newArcType

                LinkCrossRoomDataHolder.replace(getAdjustedChannelId(), feedPackage?.liveWidget?.dataChannel, "feed_config_change")
            }
            isConfigChanged
        }

        val newPositionsMap = HashMap<String, Int?>()
        // 1. 先判断 grids 的个数是否有变化
        val oldCount = linkedUsers.size
        // The counts are only logged; the rebuild below runs either way.
        val newCount = data.grids?.size ?: 0
        val isCountSame = (oldCount == newCount)
        Logger.log(TAG, "checkIfLinkedListChange, isCountSame=$isCountSame, oldCount=$oldCount, newCount=$newCount")
        var isLinkedUserChange = false
        // A null grid list leaves linkedUsers and userPositions untouched. An empty list prunes
        // them all, which counts as a change when entries existed.
        if (data.grids != null) {
            // 2. 无论 是否为相同场景、个数是否相等，都重新构建 linkedUsers
            val newLinkedMap = ConcurrentHashMap<String, InviteItem>()
            for (i in 0 until data.grids!!.size) {
                val grid = data.grids!![i]
                // Each grid must carry a uidStr; the non-null assertion throws otherwise.
                newPositionsMap[grid.uidStr!!] = grid.position
                // 3. 判断 grid 中的用户 id 集合与缓存的 userPositions 是否有不同
                if (!userPositions.containsKey(grid.uidStr)) {
                    isLinkedUserChange = true
                }
                // 4. 重新构建 linkedUsers
                val oldUser = linkedUsers[grid.uidStr]
                // Reused items get linkMicId and joinChannelId from the fields as updated above
                // for this frame.
                val userInfo = if (oldUser != null) {
                    oldUser.apply {
                        linkMicId = anchorLinkMicId ?: ""
                        joinChannelId = channelId
                    }
                } else {
                    InviteItem(grid.uidStr ?: "").apply {
                        linkMicId = anchorLinkMicId ?: ""
                        joinChannelId = channelId
                    }
                }
                newLinkedMap[grid.uidStr!!] = userInfo
            }
            // putAll adds or overwrites. Entries for uids absent from this frame are then removed
            // from linkedUsers and userPositions, which counts as a linked user change.
            linkedUsers.putAll(newLinkedMap)
            // The non-short-circuit or makes both retainAll calls run, so neither map keeps uids
            // absent from this frame.
            if (linkedUsers.keys.retainAll(newLinkedMap.keys) or userPositions.keys.retainAll(newLinkedMap.keys)) {
                isLinkedUserChange = true
            }
        }
        // After pruning, the keys equal this frame's uids, and their positions are overwritten
        // with the new ones.
        @Suppress("UNCHECKED_CAST")
        userPositions.putAll(newPositionsMap as Map<String, Int>)

        if (isLinkedUserChange || isConfigChange) {
            cohostFeedContainer?.let {
                linkedUsers.size
                // The window controller is refreshed only when the container is in Linked status.
                if (it.linkStatus == LinkStatus.Linked) {
                    it.windowHolder.controller?.refresh()
                }
            }
            // The request needs non-null roomId and linkRoomId and nonzero channelId, roomId and
            // linkRoomId. Otherwise it is skipped, with a log line except when a room id is null.
            if (feedPackage?.roomId != null && feedPackage?.linkRoomId != null) {
                Logger.log(TAG, "onLinkedListChange")
                if (channelId != 0L && feedPackage?.roomId != 0L) {
                    if (feedPackage?.linkRoomId != 0L) {
                        // The tracker is notified before the request. One callback instance serves
                        // both the success and the error consumer.
                        CohostFeedRequestTracker.onRequest()
                        val callback = CoHostUserListCallback()
                        // Cross-room arch uses updateUserListCrossArc with an extra argument of 1;
                        // every other arch uses updateUserList.
                        if (linkerArchType == RoomArchType.CROSS_ROOM_ARCH.type) {
                            // retry resubscribes up to the configured number of times on error
                            // before the error consumer runs.
                            val disposable = ServiceLocator.provide(CoHostApi::class.java)
                                .updateUserListCrossArc(
                                    feedPackage?.roomId ?: 0L,
                                    channelId,
                                    1,
                                )
                                .compose(IoMainSchedulerTransformer())
                                .retry(LiveCohostFeedUserListRetryTimesSetting.getValue().toLong())
                                .subscribe(
                                    LinkmicConsumer(this, callback, 70),
                                    LinkmicConsumer(this, callback, 71),
                                )
                            // Kept so a later config change or release can cancel the request.
                            disposables.value.add(disposable)
                        } else {
                            val disposable = ServiceLocator.provide(CoHostApi::class.java)
                                .updateUserList(
                                    feedPackage?.roomId ?: 0L,
                                    channelId,
                                )
                                .compose(IoMainSchedulerTransformer())
                                .retry(LiveCohostFeedUserListRetryTimesSetting.getValue().toLong())
                                .subscribe(
                                    LinkmicConsumer(this, callback, 72),
                                    LinkmicConsumer(this, callback, 73),
                                )
                            // Stored like the cross-room request so clear() in a config change or
                            // release also disposes it.
                            disposables.value.add(disposable)
                        }
                    } else {
                        Logger.log(TAG, "onLInkListChange return $channelId $feedPackage")
                    }
                } else {
                    Logger.log(TAG, "onLInkListChange return $channelId $feedPackage")
                }
            }
        }
        if (data.grids != null) {
            for (item in data.grids!!) {
                // 找到对应 user 更新信息 (mute 状态更新)
                val uidStr = item.uidStr
                // A uid with no recorded state never equals the frame's value, so its first
                // appearance always attempts an update.
                if (uidStr != null && muteStates[uidStr] != item.muteAudioBool) {
                    val linkedUserInMap = linkedUsers[item.uidStr]
                    // 同步 linkedUser 的 mute 状态
                    linkedUserInMap?.muteAudio = item.muteAudioBool
                    val container = this.cohostFeedContainer
                    if (container != null) {
                        val feedWindowManager = container.feedWindowManager
                        if (feedWindowManager != null) {
                            val window1 = feedWindowManager.getWindow(item.uidStr)
                            if (window1 != null) {
                                window1.setAudienceMuteState(item.muteAudioBool)
                                // Recorded only after a window applied it. A uid whose window does
                                // not yet exist differs again next frame and is retried.
                                muteStates[item.uidStr!!] = item.muteAudioBool
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These callbacks only forward to the container's layoutChangedListener and do nothing while
     * cohostFeedContainer is null, such as between a config change and the next container set.
     */
    override fun onSeiBattleIdUpdated(data: SeiAppData) {
        Logger.log(TAG, "onSeiBattleIdUpdated, seiAppData=$data")

        this.cohostFeedContainer?.layoutChangedListener?.onSeiBattleIdUpdated(data)
    }

    override fun onLinkMicSei(seiData: LinkMicSei) {
    }

    override fun onLinkedUsersUpdated(users: List<*>, isLayoutChanged: Boolean) {
    }

    override fun onExtraInfoUpdated(loadExtraInfo: Map<*, *>) {
    }

    override fun onTicketData(ticket: SeiFrameInfo) {
    }

    /**
     * The layout is forwarded first. The fillers are then sized only for a named, non-business
     * layout in a known multi-host frame with a feed container.
     */
    override fun onLayoutSwitch(layout: LayoutInfo3, switchType: Int) {
        Logger.log(TAG, "onLayoutSwitch, layout=$layout, switchType=$switchType")

        this.cohostFeedContainer?.layoutChangedListener?.onLayoutSwitch(layout, switchType)

        if (layout.layoutName == null) return
        if (layout.layoutName?.isBusinessType().isTrue()) return
        if (seiAppData?.isMultiHost() != true) return

        val container = this.feedContainer ?: return
        val range = layout.containerActualRange

        // The top filler's height becomes range.top. With the refresh option on, a filler that is
        // already visible at that height is left alone.
        topEmptyView?.let { topView ->
            val params = topView.layoutParams ?: return@let
            val needRefresh = LiveCardOverdrawOptSetting.INSTANCE.enableRefreshOptForMultiHost()
                    && params.height == range.top && topEmptyView != null && topView.visibility == View.VISIBLE
            if (needRefresh) {
                Logger.log("live_overdraw_opt", "showEmptyView but topEmptyView is not changed")
            } else {
                params.height = range.top
                topEmptyView?.layoutParams = params
                topEmptyView?.setVisibility(View.VISIBLE)
            }
        }

        btmEmptyView?.let { bottomView ->
            val params = bottomView.layoutParams ?: return@let
            // The bottom filler covers what lies below the range. For a container 1920 px high and
            // range.bottom 1500, the height is 420.
            val targetHeight = container.getHeight() - range.bottom
            val needRefresh = LiveCardOverdrawOptSetting.INSTANCE.enableRefreshOptForMultiHost()
                    && params.height == targetHeight && btmEmptyView != null && (btmEmptyView?.visibility == View.VISIBLE)

            if (needRefresh) {
                Logger.log("live_overdraw_opt", "showEmptyView but btmEmptyView is not changed")
            } else {
                params.height = targetHeight
                btmEmptyView?.layoutParams = params
                btmEmptyView?.setVisibility(View.VISIBLE)
            }
        }

    }

    override fun onLayoutWindowUpdate(layout: LayoutView, preWindowCount: Int) {
        Logger.log(TAG, "onLayoutWindowUpdate, layout=$layout, preWindowCount=$preWindowCount")

        this.cohostFeedContainer?.layoutChangedListener?.onLayoutWindowUpdate(layout, preWindowCount)
    }

    override fun onPreLayoutSwitch(layout: LayoutInfo3) {
        Logger.log(TAG, "onPreLayoutSwitch, layout=$layout")

        this.cohostFeedContainer?.layoutChangedListener?.onPreLayoutSwitch(layout)
    }

    override fun onUserJoinedForHost(user: LinkUser) {
        Logger.log(TAG, "onUserJoinedForHost, user=$user")

        this.cohostFeedContainer?.layoutChangedListener?.onUserJoinedForHost(user)
    }

    override fun onPlayerRangeCalculateFinish(layout: LayoutView) {
        Logger.log(TAG, "onPlayerRangeCalculateFinish, layout=$layout")

        this.cohostFeedContainer?.layoutChangedListener?.onPlayerRangeCalculateFinish(layout)
    }

    override fun onWindowStateChanged(
        window: CohostVideoView,
        oldState: LinkState?,
        newState: LinkState?,
        extra: ExtraInfo?,
    ) {
        Logger.log(TAG, "onWindowStateChanged, window = $window, isRoomOwnerWindow = ${window.isMuted}, oldState = $oldState, newState = $newState, extra=$extra")

        this.cohostFeedContainer?.layoutChangedListener?.onWindowStateChanged(window, oldState, newState, extra)
    }

    override fun onWindowRefreshFinished() {
        Logger.log(TAG, "onWindowRefreshFinished")

        this.cohostFeedContainer?.layoutChangedListener?.onWindowRefreshFinished()
    }

    override fun onHostsUpdated(hostCount: Int, muteStates: List<Boolean>?) {
    }

    /**
     * The same instance is passed to bind and unbind so the binder can match them.
     */
    private val stateListener = ImMessageListener(this)

    /**
     * Each pair couples a message type with a flag given to the binder; only the item-card type
     * carries true.
     */
    private val battleStateFlags = listOf(
        MessageType.LINK_MIC_BATTLE.intType to false,
        MessageType.LINK_MIC_BATTLE_ARMIES.intType to false,
        MessageType.LINK_MIC_BATTLE_PUNISH_FINISH.intType to false,
        MessageType.LINK_MIC_BATTLE_ITEM_CARD.intType to true
    )

    /**
     * Added to positive room ids by getAdjustedChannelId.
     */
    private val timeOffset = 1L

    /**
     * True until the first onAppData, which adopts the frame's values without running the
     * config-change clear.
     */
    private val isInitialSei = AtomicBoolean(true)
    private var isInitialSei2 = AtomicBoolean(true)

    companion object {

        private const val TAG = "MultiHostFeedHandler"

        /**
         * 更新 LinkedUser
         */
        @JvmStatic
        fun updateLinkedUser(user: CohostListUser, targetMap: ConcurrentHashMap<String, InviteItem>) {
            val existUser = targetMap[user.linkmicIdStr]
            if (existUser != null) {
                copyUserInfo(user, existUser)
            } else {
                val newUser = InviteItem(user.linkmicIdStr ?: "")
                copyUserInfo(user, newUser)
                targetMap[user.linkmicIdStr] = newUser
            }
        }

        @JvmStatic
        fun copyUserInfo(user: CohostListUser, target: InviteItem) {
            target.apply {
                userId = user.userId
                roomId = user.roomId
                userInfo = UserInfo(user.displayId, user.nickName, user.avatarThumb)
            }
        }
    }
}
