/*
 * Keeps observable per-link-mic state for a multi-guest live room and keeps it in step with
 * data-channel events, guest sessions and a fan-ticket score source. onStart moves the lifecycle
 * to STARTED, registers listeners and event handlers, seeds guest link state, and picks either the
 * scoreDataSource path or the MultiGuestFanTicketInfoCenter path by FanTicketOptimizationHelper.
 * onStop undoes those registrations on the same branch and empties the cache.
 * getOrCreateLinkMicInfo builds a LinkMicInfo of BehaviorSubject2 fields, each seeded from the
 * data holder, session or score source, and the refresh methods later push new values into cached
 * entries. updateLinkMicLayoutRender picks a margin set and a layout mode from the narrowest spot
 * width.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.api.TicketContentUpdateEvent
import com.bytedance.android.live.liveinteract.api.TicketInfoUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperCountDownEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperPlayOrderDismissEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperPlayOrderUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveUserMediaEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForAnchorAndGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForMaskEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.CountDownNormalEndEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.CountDownPlayTimerEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.CountdownFanTicketEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.RemoveCountDownPlayMaskEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayMaskScoreUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayStatusChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.MultiGuestLayoutLayerAddPaneSizeTechSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownRestoreFanTicketCountEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownUpdateFanTicketCountToPlayEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowAnchorTransitionCountDownEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowBeginStatusEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowCountDownEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowEndStatusEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowMaskOrderEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowMatchTotalScoreUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.tool.NetworkStateTipsHelperManager
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFixCrashForLayoutRenderSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as its own LifecycleOwner: the registrations made in onStart pass this instance as their
 * owner argument, and onStop passes the same instance to dataChannel.VF2.
 */
class MultiGuestInfoCenter(
    val guestUserManager: GuestUserManager?,
    val dataChannel: DataChannel,
    val gridPanelEnabled: Boolean,
) : LifecycleOwner {
    /**
     * onStart sets this to STARTED and onStop sets it to DESTROYED; nothing else in the class
     * changes it.
     */
    val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    // key is linkmic id
    val infoByLinkMicId: ConcurrentHashMap<String, LinkMicInfo> =
        ConcurrentHashMap()

    /**
     * Assigned only in onStart when fan-ticket optimization is enabled, and null otherwise.
     * Readers such as buildScoreBizViewData, getTicketUiStyle and the fanTicketCount seed fall
     * back to 0, 0L or "" while it is null.
     */
    var scoreDataSource: ScoreDataSource? = null

    /**
     * Must run before getOrCreateLinkMicInfo is relied on, because it sets scoreDataSource and
     * registers the handlers that feed shared state. Each registration here has a matching removal
     * in onStop, and both methods branch on the same optimization flag. The flag must therefore
     * give the same answer at start and stop, or onStop removes a listener that was never added.
     */
    @Suppress("NAME_SHADOWING")
    fun onStart() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        // Every role channel update recomputes the layout margins and layout mode from the
        // container's spots.
        dataChannel.XF2(this, MultiGuestLayoutRender.RoleChannel::class.java) {
            logDebug("MultiGuestInfoCenter", "onRole updateLinkMicLayoutRender")
            updateLinkMicLayoutRender(it)
        }

        // The same rtcListener instance is later passed to removeLinkConfig in onStop, so it has
        // to be one stable field rather than a new object per call.
        LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.updateLinkState(rtcListener)
        guestUserManager?.register(infoChangeListener)

        // Seeds the sync holder from guests who are already online before its listener is
        // registered. Only guests whose cached state value equals -1L are passed to markLinked.
        // The anchor side reads them from a LinkSessionProvider session; other sides read them
        // from a GuestSessionProvider.
        guestSyncHolder.value?.let { holder ->
            if (holder.isAnchorSide) {
                (holder.userManager as? LinkSessionProvider)?.session?.getOnlineGuests()
                    ?.forEach {
                        val userState = it.mUser.id
                        val value = GuestStateCache.forUser(userState).value
                        if (value == -1L) holder.markLinked(userState)
                    }

            } else {
                (holder.userManager as? GuestSessionProvider)?.primaryState?.getOnlineGuests()
                    ?.forEach {
                        // Guests without a user object are skipped on the guest side; the anchor
                        // side reads mUser.id directly.
                        val userState = it.user?.id ?: return@forEach
                        val value = GuestStateCache.forUser(userState).value
                        if (value == -1L) holder.markLinked(userState)
                    }
            }

            // The listener is registered only after the seeding loop, so guests already online are
            // handled by markLinked rather than by the listener.
            holder.userManager?.register(holder.syncListener)

            // Wraps the user stream from UserService, observed on the main thread and mapped
            // through UserIdMapper, and feeds it to holder.syncObserver. onStop calls
            // syncObserver.stop().
            val operatorUsers = ObservableWrapper(
                UserService.getInstance()
                    .user()
                    .LIZLLL()
                    .observeOn(MainScheduler.mainThread())
                    .map(UserIdMapper)
            ).asObservable()
            subscribeObserver(operatorUsers, holder.syncObserver)
        }


        dataChannel.XF2(
            this,
            MultiLiveUserMediaEvent::class.java,
        ) { event ->
            logDebug("MultiGuestInfoCenter", "onVideoStateChanged, event=$event")
            // Only anchor-side roles update the camera cache. Events from other roles are logged
            // and then dropped.
            if (!isAnchorSideRole()) {
                return@XF2
            }
            // Camera state is the inverse of event.muted: a muted event stores false and an
            // unmuted one stores true, and only for an event whose interact id matches.
            event.runIfInteractIdMatch {
                if (event.muted) GuestStateCache.updateCameraState(
                    userId,
                    false
                ) else GuestStateCache.updateCameraState(userId, true)
            }
        }

        // Maps PAUSE_LIVE to a paused state of true and RESUME_LIVE to false. An event with a null
        // type changes nothing.
        dataChannel.XF2(this, PlayerPauseLiveForAnchorAndGuestEvent::class.java) { event ->
            when (event.type) {
                PlayerPauseLiveForAnchorAndGuestEvent.Type.PAUSE_LIVE -> {
                    MultiInteractStateHolder.updateLivePauseState(true)
                }

                PlayerPauseLiveForAnchorAndGuestEvent.Type.RESUME_LIVE -> {
                    MultiInteractStateHolder.updateLivePauseState(false)
                }

                null -> {}
            }
        }

        // Only PAUSE_LIVE adds PENDING_DELETE_PK_MASK to the pending-deleted set; every other type
        // is only logged.
        dataChannel.XF2(this, PlayerPauseLiveForMaskEvent::class.java) { event ->
            when(event.type) {
                PlayerPauseLiveForMaskEvent.Type.PAUSE_LIVE -> {
                    logDebug("MultiGuestInfoCenter", "PlayerPauseLiveForMaskEvent not PAUSE_LIVE")
                    MultiInteractStateHolder.updatePendingDeletedSet(MultiInteractFloatState.PENDING_DELETE_PK_MASK)
                }
                else -> {
                    logDebug("MultiGuestInfoCenter", "PlayerPauseLiveForMaskEvent not PAUSE_LIVE")
                }
            }
        }

        // Network state events are forwarded to the log manager only while the live state is
        // LIVE_STATE_IN_BATTLE_LINK.
        dataChannel.XF2(this, NetworkStateTipsHelperManager.NetworkStateInfoEvent::class.java) {
            if (it.live_state == NetworkStateTipsHelperManager.NetworkStateInfoEvent.LIVE_STATE_IN_BATTLE_LINK) {
                MultiInteractLogManager.sendNetWorkChangeLog(it)
            }
        }

        // The three live-show events below each wrap their payload in a different MaskState
        // variant and push it through the same updateLiveShowMaskState call.
        dataChannel.XF2(this, LiveShowMaskOrderEvent::class.java) { event ->
            MultiInteractStateHolder.updateLiveShowMaskState(
                MaskState.LiveShowMaskState(
                    maskEvent = event,
                )
            )
        }
        dataChannel.XF2(this, LiveShowCountDownEvent::class.java) { event ->
            MultiInteractStateHolder.updateLiveShowMaskState(
                MaskState.LiveShowCountDownState(
                    countDownEvent = event,
                )
            )
        }
        dataChannel.XF2(this, LiveShowAnchorTransitionCountDownEvent::class.java) { event ->
            MultiInteractStateHolder.updateLiveShowMaskState(
                MaskState.LiveShowAnchorTransitionState(
                    anchorTransitionCountDownEvent = event,
                )
            )
        }
        // A countdown with an endTime of zero or less is ignored. Otherwise a delayed task keyed
        // by the event's hashCode clears the wallpaper time flag after endTime. If the current
        // wallpaper data has a non-null if1p2Wallpaper, it is re-emitted with showTime set to
        // true, and active, multiGuestEntity and if1p2Wallpaper are copied unchanged.
        dataChannel.XF2(this, AigcWallpaperCountDownEvent::class.java) { countDownEvent ->
            if (countDownEvent.endTime <= 0) {
                return@XF2
            }
            LiveThreadPool.postDelayed(countDownEvent.hashCode(), {
                MultiInteractStateHolder.updateWallPaperStateTime(false)
            }, countDownEvent.endTime)
            val wallPaperStateData =
                MultiInteractStateHolder.multiGuestWallPaperDataFlow.value
            wallPaperStateData.if1p2Wallpaper?.run {
                MultiInteractStateHolder.updateWallPaperStateData(
                    MultiGuestWallPaperStateData(
                        active = wallPaperStateData.active,
                        showTime = true,
                        multiGuestEntity = wallPaperStateData.multiGuestEntity,
                        if1p2Wallpaper = wallPaperStateData.if1p2Wallpaper
                    )
                )
            }
        }
        // Replaces only multiGuestEntity with the new play order and forces showTime to true;
        // active and if1p2Wallpaper are read back from the current flow value so they are kept.
        dataChannel.aG2(
            this,
            AigcWallpaperPlayOrderUpdateEvent::class.java,
        ) {
            MultiInteractStateHolder.updateWallPaperStateData(
                MultiGuestWallPaperStateData(
                    multiGuestEntity = it,
                    showTime = true,
                    active = MultiInteractStateHolder.multiGuestWallPaperDataFlow.value.active,
                    if1p2Wallpaper = MultiInteractStateHolder.multiGuestWallPaperDataFlow.value.if1p2Wallpaper
                )
            )
            logDebug("MultiGuestInfoCenter", "AigcWallpaperPlayOrderUpdateEvent $it")
        }
        dataChannel.XF2(
            this,
            AigcWallpaperPlayOrderDismissEvent::class.java,
        ) {
            // A dismissed play order removes the PENDING_DELETE_MULTI_INTERACT_GROUND2 entry from
            // the pending-delete state.
            MultiInteractStateHolder.deletePendingDeleteObj(MultiInteractFloatState.PENDING_DELETE_MULTI_INTERACT_GROUND2)
            logDebug("MultiGuestInfoCenter", "AigcWallpaperPlayOrderDismissEvent %s")
        }
        // Clears userInfo on the event's user mask in place, then enables the countdown exactly
        // when waitInteractionInfo is non-null. A timer event without waitInteractionInfo
        // therefore disables it.
        dataChannel.XF2(
            this,
            CountDownPlayTimerEvent::class.java,
        ) { event ->
            MultiInteractStateHolder.updateEnableCountDownState(
                event.apply { waitInteractionInfo?.userMask?.userInfo = null }.waitInteractionInfo != null
            )
        }
        dataChannel.XF2(
            this,
            CountDownNormalEndEvent::class.java,
        ) {
            // A normal countdown end always disables the countdown state.
            MultiInteractStateHolder.updateEnableCountDownState(false)
        }
        dataChannel.XF2(
            this,
            RemoveCountDownPlayMaskEvent::class.java,
        ) {
            // Removing the countdown play mask pushes a pending-deleted mask event with an empty
            // set.
            MultiInteractStateHolder.updateLinkMaskState(
                PendingDeletedMaskEvent(emptySet())
            )
        }
        // Stores the whole fan-ticket event as the score state of the user it names.
        dataChannel.XF2(
            this,
            CountdownFanTicketEvent::class.java,
        ) { event ->
            GuestStateCache.updateScoreState(
                event.userId,
                event
            )
        }
        // With optimization on, the provider becomes scoreDataSource before bizStateHolder.value
        // is read on the next lines, so the refresher is built with the provider. A provider that
        // is not a FanTicketScoreDataSource makes the cast throw ClassCastException.
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            val provider = FanTicketAbilityProvider.getFanTicketProvider()
            scoreDataSource = provider
            if (provider != null) {
                (provider as FanTicketScoreDataSource).addListener(bizStateHolder.value)
            }
        } else {
            // Without optimization, the fan-ticket center is started by hand. This sets its
            // lifecycle to STARTED, registers its user listener, adds a sticky listener for
            // LINK_MIC_FAN_TICKET_METHOD messages, and routes nine event types to its handlers.
            // The center itself is passed as owner, and onStop passes the same center to VF2.
            val fanTicketInfoCenter = getAudienceCenter()
            fanTicketInfoCenter.lifecycleRegistry.currentState = Lifecycle.State.STARTED
            fanTicketInfoCenter.guestUserManager?.register(fanTicketInfoCenter.userChangeListener)
            val manager: IMessageManager? = fanTicketInfoCenter.dataChannel.cd0(MessageManagerChannel::class.java)
            manager?.addStickyMessageListener(
                MessageType.LINK_MIC_FAN_TICKET_METHOD.intType,
                fanTicketInfoCenter.fanTicketMessageListener
            )
            val centerChannel = fanTicketInfoCenter.dataChannel
            centerChannel.XF2(fanTicketInfoCenter, LiveShowBeginStatusEvent::class.java) {
                fanTicketInfoCenter.onLiveShowBegin(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, LiveShowEndStatusEvent::class.java) {
                fanTicketInfoCenter.onLiveShowEnd(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, LiveShowMatchTotalScoreUpdateEvent::class.java) {
                fanTicketInfoCenter.onLiveShowMatchTotalScoreUpdate(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, PlayMaskScoreUpdateEvent::class.java) {
                fanTicketInfoCenter.onPlayMaskScoreUpdate(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, GuestShowdownRestoreFanTicketCountEvent::class.java) {
                fanTicketInfoCenter.onGuestShowdownRestoreFanTicketCount(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, GuestShowdownUpdateFanTicketCountToPlayEvent::class.java) {
                fanTicketInfoCenter.onGuestShowdownUpdateFanTicketCountToPlay(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, PlayStatusChangeEvent::class.java) {
                fanTicketInfoCenter.onPlayStatusChange(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, TicketInfoUpdateEvent::class.java) {
                fanTicketInfoCenter.onTicketInfoUpdate(it)
            }
            centerChannel.XF2(fanTicketInfoCenter, TicketContentUpdateEvent::class.java) {
                fanTicketInfoCenter.onTicketContentUpdate(it)
            }
        }

    }

    /**
     * Tears down what onStart set up, on the same optimization branch. Afterwards the cache is
     * empty, while the lazily held objects stay on the instance.
     */
    fun onStop() {

        // The state moves to DESTROYED only from CREATED or later and only once. A stop without a
        // prior start, or a second stop, leaves the state as it is.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        dataChannel.VF2(this)
        LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.removeLinkConfig(rtcListener)
        guestUserManager?.unregister(infoChangeListener)

        // Acts only on a sync holder that has already been created. It empties both the shared
        // GuestSyncHolder.pendingLinks and this holder's pendingGuests, stops the operator-user
        // observer, and unregisters the sync listener.
        guestSyncHolder.value?.let {
            GuestSyncHolder.pendingLinks.clear()
            it.pendingGuests.clear()

            it.syncObserver.stop()
            it.userManager?.unregister(it.syncListener)
        }

        // Removes the same bizStateHolder value that onStart added. If scoreDataSource is null
        // there is nothing to remove from.
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            scoreDataSource?.removeListener(bizStateHolder.value)
        } else {
            // Mirrors the manual start of the fan-ticket center: its lifecycle is destroyed under
            // the same guard used above, and its user listener, message listener and owner
            // registrations are released.
            val fanTicketInfoCenter = getAudienceCenter()
            if (fanTicketInfoCenter.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                fanTicketInfoCenter.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
            ) {
                fanTicketInfoCenter.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
            fanTicketInfoCenter.guestUserManager?.unregister(fanTicketInfoCenter.userChangeListener)
            val manager: IMessageManager? = fanTicketInfoCenter.dataChannel.cd0(MessageManagerChannel::class.java)
            manager?.removeMessageListener(fanTicketInfoCenter.fanTicketMessageListener)
            fanTicketInfoCenter.dataChannel.VF2(fanTicketInfoCenter)
        }
        // Cleared last, so a later onStart begins with no cached LinkMicInfo and every entry is
        // rebuilt from current state.
        infoByLinkMicId.clear()

    }

    /**
     * Built with the scoreDataSource value current at the time the block runs. Later changes to
     * scoreDataSource are not seen by the holder.
     */
    val guestSyncHolder: Lazy2<GuestSyncHolder> = LazyFactory2.create {
        GuestSyncHolder(
            guestUserManager = guestUserManager,
            dataChannel = dataChannel,
            scoreDataSource = scoreDataSource,
        )
    }

    /**
     * Created once per instance, so onStart registers the same object that onStop unregisters.
     */
    val infoChangeListener: MultiGuestInfoChangeListener = MultiGuestInfoChangeListener(this)


    /**
     * getAudienceCenter returns this value; the center gets this info center as its back
     * reference.
     */
    val fanTicketCenter: Lazy2<MultiGuestFanTicketInfoCenter> =
        LazyFactory2.create {
            MultiGuestFanTicketInfoCenter(infoCenter = this)
        }
    /**
     * Seeded with mode 0, the same mode updateLinkMicLayoutRender picks for the 4dp margins.
     */
    val layoutModeSubject = BehaviorSubject2<Int>().apply {
        onNext(0)
    }


    /**
     * 持有LinkMic的layoutMargins
     */
    val layoutMarginsHolder: Lazy2<BehaviorSubject2<MaskRegionSet>> = LazyFactory2.create {
        // Nothing is pushed at creation, so the first margin set arrives from
        // updateLinkMicLayoutRender.
        BehaviorSubject2<MaskRegionSet>()
    }

    /**
     * Returns the same subject instance on every call, so subscribers see every later margin
     * change.
     */
    fun getLayoutMargins(): BehaviorSubject2<MaskRegionSet> = layoutMarginsHolder.value


    /**
     * Private, and handed to the score source as a listener in onStart and removed in onStop. It
     * captures scoreDataSource when first built.
     */
    private val bizStateHolder: Lazy2<ScoreChangeRefresher> =
        LazyFactory2.create {
            ScoreChangeRefresher(
                multiGuestInfoCenter = this,
                scoreDataSource = scoreDataSource,
            )
        }

    val rtcListener: MultiGuestEventListener = MultiGuestEventListener(this)

    /**
     * Returns the cached entry for linkMicId, and builds one only when isCreate is true and none
     * exists. A null id always yields null. With isCreate set to false, a missing entry stays
     * missing and null is returned. Every subject is seeded with one value at creation, so a
     * subscriber gets current state at once.
     */
    fun getOrCreateLinkMicInfo(
        linkMicId: String?,
        isCreate: Boolean,
        isAnchorWhenCreated: Boolean,
    ): LinkMicInfo? {
        linkMicId ?: return null
        val haveSubject = infoByLinkMicId[linkMicId] != null

        if (isCreate && !haveSubject) {
            infoByLinkMicId[linkMicId] = LinkMicInfo(
                firstFrameArrived = BehaviorSubject2<Boolean>().apply {
                    // True at once for guests and audience; the anchor depends on its RTC session
                    // (see isFirstFrameArrived).
                    onNext(isFirstFrameArrived(linkMicId))
                },
                userOptional = BehaviorSubject2<List<UserWithAvatar>>().apply {
                    // Emits one UserWithAvatar, paired with the player's blurredAvatar, when the
                    // player and its user are found. Otherwise it emits an empty list, which
                    // refreshScoreViewData treats as "no user" and skips.
                    val observableData = findLinkPlayerInfo(linkMicId)
                    val user = observableData?.mUser
                    if (user != null && observableData != null) {
                        onNext(
                            listOf(
                                UserWithAvatar(
                                    user,
                                    observableData.blurredAvatar
                                )
                            )
                        )
                    } else onNext(emptyList())
                },

                scoreBizViewData = BehaviorSubject2<ScoreBizViewData>().apply {
                    // Passing a null user id makes buildScoreBizViewData resolve the user from
                    // linkMicId.
                    onNext(buildScoreBizViewData( null,linkMicId))
                },
                linkmicId = linkMicId,
                fanTicketCount = BehaviorSubject2<Long>().apply {
                    // With optimization on, the count comes from scoreDataSource for the resolved
                    // user, with 0L when the user or source is missing. Otherwise the audience
                    // center resolves the player and the static fan-ticket count is read. Example:
                    // an unknown linkMicId emits 0L on either path.
                    val value = if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
                        val playerInfo = findLinkPlayerInfo(linkMicId)
                        val userId = playerInfo?.mUser?.id
                        if (userId != null) scoreDataSource?.getTicketCount(userId) ?: 0L else 0L
                    } else {
                        getAudienceCenter().getLinkPlayerInfo(linkMicId)?.mUser?.id
                            ?.let { MultiGuestFanTicketInfoCenter.getFanTicketCount(it) } ?: 0L
                    }
                    onNext(value)
                },

                avatar = BehaviorSubject2<Long?>().apply {
                    // The avatar state defaults to 0L when there is no data holder or no value.
                    onNext(MultiGuestDataHolderProvider.getDataHolder()?.getAvatarState(linkMicId) ?: 0L)
                },
                audio = BehaviorSubject2<List<Boolean>>().apply {
                    val audioMuted = when {
                        // For an anchor building its own entry, the mute flag comes from the
                        // MuteMicChannel value on the data channel, with false as the default.
                        // Every other entry asks the data holder and may get null.
                        getRole() == LiveRole.ANCHOR && isAnchorWhenCreated -> dataChannel.cd0(MuteMicChannel::class.java) ?: false
                        else -> MultiGuestDataHolderProvider.getDataHolder()?.isAudioMuted(linkMicId)
                    }
                    logDebug("MultiGuestInfoCenter", "create Subject,isAnchorWhenCreated = $isAnchorWhenCreated, audioMuted, $audioMuted")
                    // An empty list means unknown. Otherwise the list holds the inverse of the
                    // mute flag: muted true emits [false] and muted false emits [true].
                    if (audioMuted == null) {
                        onNext(emptyList())
                    } else {
                        onNext(listOf(!audioMuted))
                    }
                },
                video = BehaviorSubject2<List<Boolean>>().apply {
                    var videoMuted =
                        MultiGuestDataHolderProvider.getDataHolder()?.getUserState(linkMicId)
                    // Fall back to the link controller when the data holder has no video state yet
                    if (UnionSessionHelper.useFullUnionSession && videoMuted == null) {
                        logDebug(
                            "MultiGuestInfoCenter",
                            "getVideoMuteValue return null, try to get isVideoMute from sdk"
                        )
                        videoMuted =
                            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.isUserMicOn(linkMicId)
                    }
                    logDebug("MultiGuestInfoCenter", "create Subject, videoMuted, $videoMuted")
                    // As with audio, null becomes an empty list and any known value is inverted: a
                    // muted value of true emits [false].
                    if (videoMuted == null) {
                        onNext(emptyList())
                    } else {
                        onNext(listOf(!videoMuted))
                    }
                },

                renderer = BehaviorSubject2<Boolean>().apply {
                    // Renderer is true unless the layout order or the seat state equals 2.
                    // Example: seat state 2 with order 1 emits false; both null emits true.
                    val sexSpot = MultiGuestDataHolderProvider.getDataHolder()?.getSeatState(linkMicId)
                    val sexOrder = MultiGuestDataHolderProvider.getDataHolder()?.getLayoutOrder(linkMicId)
                    val usePlayer = if (
                        (sexOrder != null && sexOrder == 2) ||
                        (sexSpot != null && sexSpot == 2)
                    ) {
                        false
                    } else {
                        true
                    }
                    onNext(usePlayer)
                },

                resolution = BehaviorSubject2<List<Int>>().apply {
                    // An empty list stands for an unknown resolution; a known value is wrapped in
                    // a single-element list.
                    val resolution = MultiGuestDataHolderProvider.getDataHolder()?.getResolution(linkMicId)
                    if (resolution == null) {
                        onNext(emptyList())
                    } else {
                        onNext(listOf(resolution))
                    }
                },

                ticketStyle = BehaviorSubject2<List<Int>>().apply {
                    // Seeded from the data holder's user role, and later overwritten by
                    // refreshDisplayIndex with the same lookup.
                    val userRole = MultiGuestDataHolderProvider.getDataHolder()?.getUserRole(linkMicId)
                    if (userRole != null) {
                        onNext(listOf(userRole))
                    } else {
                        onNext(emptyList())
                    }
                }
            )
        }
        // Re-reads the map so that the caller gets the existing entry, the entry just built, or
        // null.
        return infoByLinkMicId[linkMicId]
    }

    /**
     * Resolves the player for a link mic id from the session matching the current role. The anchor
     * matches mInteractIdStr on a LinkSessionProvider session. Guests and audience match linkMicId
     * on a GuestSessionProvider and convert the result with toLinkPlayerInfo. Any other role, a
     * manager of another type, or no match yields null.
     */
    fun findLinkPlayerInfo(linkMicId: String): LinkPlayerInfo? {
        return when {
            getRole() == LiveRole.ANCHOR -> {
                when {
                    // The pane-size setting and an enabled grid panel widen the search to invited
                    // guests; otherwise only online guests are searched.
                    MultiGuestLayoutLayerAddPaneSizeTechSetting.isEnable() && isGridPanelEnabled(true) -> {
                        (guestUserManager as? LinkSessionProvider)?.session?.getInvitedGuests()
                            ?.find { it.mInteractIdStr == linkMicId }
                    }

                    else -> {
                        (guestUserManager as? LinkSessionProvider)?.session?.getOnlineGuests()?.find {
                            it.mInteractIdStr == linkMicId
                        }
                    }
                }
            }

            getRole() == LiveRole.GUEST || getRole() == LiveRole.AUDIENCE -> {
                when {
                    MultiGuestLayoutLayerAddPaneSizeTechSetting.isEnable() && isGridPanelEnabled(false) -> {
                        (guestUserManager as? GuestSessionProvider)?.primaryState?.getInvitedGuests()
                            ?.find {
                                it.linkMicId == linkMicId
                            }?.let {
                                toLinkPlayerInfo(it)
                            }
                    }

                    else -> {
                        (guestUserManager as? GuestSessionProvider)?.primaryState?.getOnlineGuests()
                            ?.find {
                                it.linkMicId == linkMicId
                            }?.let {
                                toLinkPlayerInfo(it)
                            }
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Always returns the lazily built fanTicketCenter, so every caller shares one instance.
     */
    fun getAudienceCenter(): MultiGuestFanTicketInfoCenter {
        return fanTicketCenter.value
    }

    /**
     * Recomputed from the data channel on every call, so methods that call it several times may
     * observe a role change in between.
     */
    fun getRole(): LiveRole {
        return resolveRole(dataChannel)
    }

    /**
     * With optimization on, the user id is taken from the argument, then from findLinkPlayerInfo,
     * then 0L, and every field is read from scoreDataSource with defaults of 0, 0L or 1. An empty
     * nickname becomes null. With optimization off, fixed defaults are returned, so entries on
     * that path always carry a score of 0L.
     */
    fun buildScoreBizViewData(
        nullableUserId: Long?,
        linkMicId: String,
    ): ScoreBizViewData {

        logDebug("MultiGuestInfoCenter","getScoreBizViewData linkMicId:${linkMicId} nullableUserId:${nullableUserId}")
        return if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            val userId = nullableUserId ?: findLinkPlayerInfo(linkMicId)?.mUser?.id ?: 0L
            ScoreBizViewData(
                scoreValue = scoreDataSource?.getTicketCount(userId) ?: 0L,
                role = scoreDataSource?.getUserRole(userId) ?: 0,
                displayIndex = scoreDataSource?.getDisplayIndex() ?: 1,
                interactId = scoreDataSource?.getInteractId(userId),
                nickName = scoreDataSource?.getUserNickname(userId)?.takeIf {
                    it.isNotEmpty()
                },
                ticketUiStyle = scoreDataSource?.getUserName(userId),
                linkType = scoreDataSource?.getUserLinkType(userId) ?: 0,
                version = scoreDataSource?.version ?: 0L,
            )
        } else {
            ScoreBizViewData(
                scoreValue = 0L,
                role = 0,
                displayIndex = 1,
                interactId = null,
                nickName = null,
                ticketUiStyle = "",
                linkType = 0,
                version = 0L,
            )
        }
    }

    /**
     * With optimization on, the style is the score source's getUserName value. Otherwise it is
     * ticketUiStyleV2 of the first notice entry whose userId matches. Either path returns "" when
     * nothing is found.
     */
    fun getTicketUiStyle(userId: Long): String {
        return if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            scoreDataSource?.getUserName(userId) ?: ""
        } else {
            getAudienceCenter().noticeContent
                ?.userFanTicket
                ?.find {
                    it.userId == userId
                }
                ?.ticketUiStyleV2 ?: ""
        }
    }

    /**
     * Rebuilds score data for each cached entry that has a user in its user list. Entries with an
     * empty list are skipped. A value is emitted only when it differs from the current one, so
     * unchanged entries cause no emission.
     */
    fun refreshScoreViewData() {
        infoByLinkMicId.forEach {
            val user = it.value.userOptional.value?.firstOrNull()
            if (user != null) {
                val id = user.id
                val linkMicId = it.value.linkmicId
                val scoreBizViewData = buildScoreBizViewData(id, linkMicId)
                if (it.value.scoreBizViewData.value != scoreBizViewData) {
                    it.value.scoreBizViewData.onNext(scoreBizViewData)
                }
            }
        }
    }

    /**
     * Pushes the data holder's current user role into each cached entry's ticketStyle. Passing
     * isCreate as false means no entry is ever created here. Without a data holder, every entry is
     * left unchanged.
     */
    fun refreshDisplayIndex() {
        infoByLinkMicId.forEach {
            val linkMicId = it.key
            val dataHolder = MultiGuestDataHolderProvider.getDataHolder() ?: return@forEach
            val userRole: Int = dataHolder.getUserRole(linkMicId)
            val linkMicInfo = getOrCreateLinkMicInfo(linkMicId, false, false) ?: return@forEach
            linkMicInfo.ticketStyle?.onNext(listOf(userRole))
        }
    }


    /**
     * Guests and audience always get true, and roles other than anchor get false. The anchor gets
     * false without a current RTC link mic id and true when that id equals linkMicId. Otherwise it
     * gets true only if the controller's user id set for its current id contains linkMicId.
     */
    fun isFirstFrameArrived(linkMicId: String): Boolean {


        logMultiGuest("MultiGuestInfoCenter", "renderFirstFrameArrivedByRole linkmicId=$linkMicId")
        val result: Boolean = if (getRole() == LiveRole.AUDIENCE || getRole() == LiveRole.GUEST) {
            true
        } else if (getRole() == LiveRole.ANCHOR) {
            val linkRtcUserInfo = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.getRtcUserInfo()
            val currentLinkmicId = linkRtcUserInfo?.getLinkMicId()
            if (currentLinkmicId == null) {
                false
            } else if (currentLinkmicId == linkMicId) {
                true
            } else {
                logMultiGuest(
                    "MultiGuestInfoCenter",
                    "renderFirstFrameArrivedByRole linkmicId=$linkMicId currentLinkmicId=$currentLinkmicId map=${
                        LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                            ?.getUserIdSet(currentLinkmicId)
                    }"
                )
                LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()?.getUserIdSet(currentLinkmicId)?.contains(linkMicId) == true
            }
        } else {
            false
        }
        logMultiGuest("MultiGuestInfoCenter", "renderFirstFrameArrivedByRole linkmicId=$linkMicId result=$result")
        return result
    }


    /**
     * Small margins and mode 1 are used only when the grid panel is enabled, the renderer is ready
     * and the narrowest spot is at most 85.toPx() wide. Every other case resets to 4dp margins and
     * mode 0.
     */
    fun updateLinkMicLayoutRender(umy: ContainerInfo) {
        val isRenderReady = LinkMicManager.get().registry().isRenderReady()
        if ((isGridPanelEnabled(gridPanelEnabled)) && isRenderReady) {
            val spots = umy.fullInfo.spots
            // With the crash-fix setting, an empty spot list gives a minWidth of 0, which then
            // selects the 3dp branch. Without it, minOf throws NoSuchElementException on an empty
            // list.
            val minWidth = if (MultiGuestFixCrashForLayoutRenderSetting.enable()) {
                spots.minOfOrNull { it.width } ?: 0
            } else {
                spots.minOf { it.width }
            }
            logDebug("MultiGuestInfoCenter", "updateLinkMicLayoutRender minWidth:$minWidth")
            if (minWidth <= 85.toPx()) {
                getLayoutMargins().onNext(layoutMargins_3dp)
                layoutModeSubject.onNext(1)
            } else {
                getLayoutMargins().onNext(layoutMargins_4dp)
                layoutModeSubject.onNext(0)
            }
        } else {
            getLayoutMargins().onNext(layoutMargins_4dp)
            layoutModeSubject.onNext(0)
        }
    }

    companion object {
        /**
         * The two sets below are built once in the companion object. Each region's values are dp
         * sizes converted to pixels and truncated by toInt, with the remaining values set to 0.
         */
        val layoutMargins_4dp = MaskRegionSet(
            mTop = MaskRegion(
                4f.dp2px()
                    .toInt(), 4f.dp2px()
                    .toInt(), 0, 0
            ),
            mLeft = MaskRegion(
                0, 4f.dp2px().toInt(), 4f.dp2px().toInt(), 0
            ),
            mDown = MaskRegion(
                0, 0, 4f.dp2px().toInt(), 4f.dp2px().toInt()
            ),
            mRight = MaskRegion(
                4f.dp2px()
                    .toInt(), 0, 0, 4f.dp2px().toInt()
            ),
        )

        /**
         * Used when the narrowest spot is small. It matches the 4dp set in shape, but its mDown
         * region starts with a 2dp value instead of 3dp.
         */
        val layoutMargins_3dp = MaskRegionSet(
            mTop = MaskRegion(
                3f.dp2px()
                    .toInt(), 3f.dp2px()
                    .toInt(), 0, 0
            ),
            mLeft = MaskRegion(
                0, 3f.dp2px().toInt(), 3f.dp2px().toInt(), 0
            ),
            mDown = MaskRegion(
                2f.dp2px().toInt(), 0, 3f.dp2px().toInt(), 3f.dp2px().toInt()
            ),
            mRight = MaskRegion(
                3f.dp2px()
                    .toInt(), 0, 0, 3f.dp2px().toInt()
            ),
        )
    }

}
