/*
 * Runs one room's quick co-host session. The constructor wires a link-message handler, two
 * countdown singletons, a four-step interceptor chain and a QuickCoHostEngine to the shared
 * DataChannel, and it registers observers and multi-host message handlers. startQuickCoHost marks
 * the manager as requesting, chooses an entry action by entrance type and runs the interceptor
 * chain. quit sends each exit reason to the engine or to the engine's current state. Status, link
 * info and model reads go through the engine and fall back to defaults once release has nulled it.
 * release undoes the attach, channel observers and layout listener set up in init.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.api.LinkCoHostLeaveChannel
import com.bytedance.android.live.liveinteract.linkroom.QuickCoHostRequestingEvent
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostLayoutChangeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import kotlin.jvm.internal.AwS259S0300000_13
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

/**
 * Of the constructor arguments, only mChannel is kept: context goes only to
 * CoHostStatusInterceptor, and room goes only to the quick co-host service attach.
 */
class QuickCoHostManager(
    context: Context?,
    room: Room?,
    @JvmField val mChannel: DataChannel?
) : QuickCoHostService2 {

    /**
     * release nulls this field, and every getter that delegates to it checks for null, so calls
     * after release return NONE, UNKNOWN, null or 0 instead of failing.
     */
    @JvmField
    var engine: QuickCoHostEngine? = null
    /**
     * Set through setPairInfo, including from onJoinGroupDirect when a positive paired time
     * arrives; release does not clear it.
     */
    @JvmField
    var pairInfo: PairInfo? = null
    /**
     * setRequesting writes this field and mirrors it to the channel, so a direct write would leave
     * the channel's QuickCoHostRequestingEvent out of step with isRequesting.
     */
    @JvmField
    var requesting: Boolean = false
    /**
     * Kept as a field so release can remove the same instance that init adds; both steps happen
     * only when LiveCohostLayoutChangeSetting is enabled.
     */
    @JvmField
    val layoutListener: QuickCoHostLayoutListener = QuickCoHostLayoutListener(this)

    @JvmField
    var linkMessageHandler: LinkMessageHandler? = null
    @JvmField
    var countDownManager: QuickCoHostCountDownManager? = null
    @JvmField
    var battleCountDownManager: QuickBattleCountDownManager? = null
    @JvmField
    var interceptorChain: InterceptorChain? = null
    /**
     * Wraps the engine created in init; unlike engine, it is a val and release does not clear it.
     */
    @JvmField
    val engineWrapper: EngineWrapper

    init {
        // The delegate is handed to the engine below, and the three consumers are registered at
        // the end of init as handlers for join, join-reply and user-list-changed multi-host
        // messages.
        val quickCoHostDelegate: QuickCoHostDelegate = QuickCoHostDelegate(this)
        val consumer = AwS609S0100000_13(this, 64)
        val consumer2 = AwS609S0100000_13(this, 65)
        val consumer3 = AwS609S0100000_13(this, 66)
        // Attaches this manager to the quick co-host service before any other wiring; release
        // calls detach.
        LinkServiceProvider.quickCoHostService().attach(room, this)

        // The handler listens for LINK_MESSAGE through the channel's message manager and passes
        // pair messages to a QuickCoHostMessageListener bound to this manager; if the channel or
        // its message manager is null, no listener is added but the handler is still kept.
        val pairHandler: LinkMessageHandler = LinkMessageHandler(mChannel)
        (mChannel?.get(
            MessageManagerKey::class.java
        ) as IMessageManager?)?.addMessageListener(
            MessageType2.LINK_MESSAGE.intType,
            pairHandler.onMessageReceivedListener
        )
        pairHandler.pairReceiver = QuickCoHostMessageListener(this)
        linkMessageHandler = (pairHandler)
        // Both countdown managers are singleton objects, so setting dataChannel here replaces the
        // channel for every user of them; the fields only hold references so that release can call
        // their release.
        val countDown: QuickCoHostCountDownManager = QuickCoHostCountDownManager
        QuickCoHostCountDownManager.dataChannel = mChannel
        countDownManager = (countDown)
        val battleCountDownManager: QuickBattleCountDownManager = QuickBattleCountDownManager
        QuickBattleCountDownManager.dataChannel = mChannel
        this.battleCountDownManager = (battleCountDownManager)
        // Interceptors are added in this order: reset, subscribe-only, co-host status, link-mic
        // position.
        val interceptorChain: InterceptorChain = InterceptorChain()
        interceptorChain.addInterceptor(ResetStep())
        interceptorChain.addInterceptor(SubscribeOnlyInterceptor(mChannel))
        interceptorChain.addInterceptor(CoHostStatusInterceptor(context))
        interceptorChain.addInterceptor(LinkMicPositionInterceptor())
        this.interceptorChain = interceptorChain
        // The engine starts with a model whose fail reason is INITIALIZE, and it uses the room
        // looked up from the channel, not the room constructor argument.
        val engine: QuickCoHostEngine = QuickCoHostEngine(
            LinkRoomUtils.getRoom(mChannel),
            QuickCoHostModel(
                AutoMatchFailReason.INITIALIZE
            ), StateTracker(), QuickCoHostStateFactory(), quickCoHostDelegate, mChannel
        )
        this.engineWrapper = EngineWrapper(engine)
        this.engine = engine
        // These channel observers use this manager as owner, which is the key
        // removeObservers(this) uses in release; with a null channel nothing is observed.
        mChannel?.also {
            it.observe(
                MultiCoHostStateChannel::class.java,
                (this@QuickCoHostManager),
                AwS575S0100000_13(this, 667)
            )
        }
        mChannel?.also {
            it.observe(
                LinkCoHostLeaveChannel::class.java,
                (this@QuickCoHostManager),
                AwS575S0100000_13(this, 668)
            )
        }
        mChannel?.also {
            QuickBattleStateObserver.observe(
                it,
                (this@QuickCoHostManager),
                AwS609S0100000_13(this, 63)
            )
        }
        // Registers the three consumers created at the top of init.
        LinkServiceProvider.multiHostService().registerMessageHandler(MHJoinMessage::class.java, consumer)
        LinkServiceProvider.multiHostService().registerMessageHandler(MHJoinReplyMessage::class.java, consumer2)
        LinkServiceProvider.multiHostService().registerMessageHandler(UserListChangedMessage::class.java, consumer3)
        // This is the same setting check release uses before removing the listener.
        if (LiveCohostLayoutChangeSetting.isEnable()) {
            LinkServiceProvider.multiGuestV3Service().addLayoutChangeListener(layoutListener)
        }
    }

    /**
     * Marks the manager as requesting first, then builds the start parameters and hands the
     * entrance-specific action to the interceptor chain; with null params a default
     * StartQuickCoHostParams using a DefaultParamsFactory callback is used, and onInterruptAction
     * is left as it was.
     */
    override fun startQuickCoHost(entranceType: EntranceType3, params: StartQuickCoHostParams?) {
        setRequesting(true)
        val entranceCallback: EntranceCallback2 = EntranceCallback2(params, this)
        val model: QuickCoHostModel? = getModel()
        // The score takes params.autoMatchEntrance when it is present; otherwise it is 1 for
        // TYPE_INVITEE_LIST_DIALOG and 0 for any other entrance, so null params with
        // TYPE_AUTO_START_WHEN_END give 0.
        model?.score = (
                params?.autoMatchEntrance ?: if (entranceType != EntranceType3.TYPE_INVITEE_LIST_DIALOG) 0 else 1)
        // Copies the caller's fields but replaces their callback with an EntranceCallback2 bound
        // to the original params and this manager.
        val param: StartQuickCoHostParams = params?.let {
            val startParams = StartQuickCoHostParams(
                it.autoMatchEntrance,
                entranceCallback,
                it.requestScene,
                it.requestSource,
                it.extraParams
            )
            // The interrupt action is built from the caller's original params object, not from the
            // copy.
            interceptorChain?.onInterruptAction = AwS407S0200000_13(it, this, 62)
            startParams
        } ?: StartQuickCoHostParams(entranceCallback = DefaultParamsFactory(this))

        Logger26.info(
            "QuickCoHostManager", "startQuickCoHost, entranceType = " + entranceType + ", params = " + param
        )
        interceptorChain?.apply {
            Logger26.info(
                "QuickCoHostManager", "startQuickCoHostByEntranceType entranceType = " + entranceType
            )
            // Each listed entrance type gets its own action built from this manager, and for some
            // types also from the params; any other type leaves nextStartAction null.
            nextStartAction =
                when (entranceType) {
                    EntranceType3.TYPE_INVITEE_LIST_DIALOG -> AwS407S0200000_13(
                        param, this@QuickCoHostManager, 63
                    )
                    EntranceType3.TYPE_AUTO_START_WHEN_END -> AwS540S0100000_13(
                        this@QuickCoHostManager, 621
                    )
                    EntranceType3.TYPE_RETRY_BY_KEEP_ALIVE -> AwS540S0100000_13(
                        this@QuickCoHostManager, 622
                    )
                    EntranceType3.TYPE_GROUP_CHANNEL_ID_CHANGE -> AwS540S0100000_13(
                        this@QuickCoHostManager, 623
                    )
                    EntranceType3.TYPE_RESTART_QUICK_COHOST_WHEN_CONNECTED -> AwS540S0100000_13(
                        this@QuickCoHostManager, 624
                    )
                    EntranceType3.TYPE_TEAM_PAIR_BUTTON_CLICK, EntranceType3.TYPE_TEAM_PAIR_SYNC_STATE -> AwS259S0300000_13(
                        this@QuickCoHostManager, entranceType, param, 14
                    )
                    EntranceType3.TYPE_QUICK_BATTLE_BUTTON_CLICK -> AwS259S0300000_13(
                        this@QuickCoHostManager, entranceType, param, 15
                    )
                    else -> null
                }
            // Resetting index makes every start begin with the first interceptor added in init.
            index = 0
            startChain()
        }
    }

    override fun isRequesting(): Boolean {
        return requesting
    }


    override fun getModel(): QuickCoHostModel? {
        return engine?.model
    }

    /**
     * Sends an exit reason to the engine's current state by group: team pair, quick battle, cancel
     * or withdraw, keep-alive, room close and group channel change. CO_HOST_WITH_GUESTS_START and
     * every unlisted reason call engine.exit instead. Nothing happens when the engine or its
     * current state is null.
     */
    override fun quit(toi: InviteResult3, callback: ResultCallback30<SettingsResponse2?>?) {
        when (toi) {
            InviteResult3.TEAM_PAIR_SYNC_STATE, InviteResult3.TEAM_PAIR_STOP_BUTTON_CLICKED, InviteResult3.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED, InviteResult3.TEAM_PAIR_TIMED_OUT -> {
                engine?.also {
                    // For team-pair reasons the method returns without touching the state when the
                    // team pair setting is disabled.
                    if (!LiveMatchTeamPairSetting.isEnable()) {
                        Logger26.info(
                            "QuickCoHostEngine",
                            "team pair is not enabled. skip quit quick co-host for team pair"
                        )
                        return
                    }
                    Logger26.info(
                        "QuickCoHostEngine", "quitQuickCoHostForTeamPair, current status = " + it.getStatus() + ", exitType=" + toi
                    )
                    it.currentState?.quitForTeamPair(toi)
                }
            }

            // Only this branch and the cancel branch pass the callback on; the other branches
            // never invoke it.
            InviteResult3.QUICK_BATTLE_STOP_BUTTON_CLICKED -> {
                engine?.also {
                    Logger26.info(
                        "QuickCoHostEngine", "quitQuickCoHostForQuickBattle, current status = " + it.getStatus() + ", exitType=" + toi
                    )
                    it.currentState?.quitForQuickBattle(toi, callback)
                }
            }

            InviteResult3.CANCEL_BUTTON_CLICKED, InviteResult3.CANCEL_AUTO_RESTART_QUICK_COHOST, InviteResult3.WITHDRAW_QUICK_CO_HOST_TO_INVITE, InviteResult3.WITHDRAW_QUICK_CO_HOST_TO_APPLY, InviteResult3.WITHDRAW_QUICK_CO_HOST_AND_INVITE -> {
                engine?.also {
                    Logger26.debug(
                        "QuickCoHostEngine", "onQuickCoHostCancelButtonClick" + " current status = " + it.getStatus() + " exitType = " + toi
                    )
                    it.currentState?.onCancel(toi, callback)
                }
            }

            InviteResult3.CO_HOST_WITH_GUESTS_START -> {
                // Skips the current state and exits the engine directly, the same way the else
                // branch does.
                engine?.exit(toi)
            }

            InviteResult3.KEEP_ALIVE_MAX_RETRY -> {
                engine?.also {
                    Logger26.error(
                        "QuickCoHostEngine", "onKeepAliveFailed, current status = " + it.getStatus()
                    )
                    it.currentState?.onKeepAliveFailed()
                }
            }

            InviteResult3.ROOM_CLOSE -> {
                engine?.also {
                    Logger26.info("QuickCoHostEngine", "onRoomClose")
                    it.currentState?.onRoomClose()
                }
            }

            InviteResult3.GROUP_CHANNEL_ID_CHANGED -> {
                engine?.also {
                    Logger26.debug(
                        "QuickCoHostEngine", "onGroupChannelIdChanged" + " current status = " + it.getStatus()
                    )

                    it.currentState?.onGroupChannelIdChanged()
                }

            }

            else -> {
                engine?.exit(toi)
            }
        }
    }

    /**
     * Keeps the field and the channel's QuickCoHostRequestingEvent equal, so channel observers see
     * the value that isRequesting returns.
     */
    fun setRequesting(z: Boolean) {
        requesting = z
        mChannel?.put(
            QuickCoHostRequestingEvent::class.java,
            z
        )
    }

    override fun getStatus(): CoHostStatus {
        return engine?.getStatus() ?: (CoHostStatus.NONE)
    }

    override fun getLinkInfo(): LinkInfo2 {
        return engine?.linkInfo ?: (LinkInfo2.UNKNOWN)
    }

    override fun setPairInfo(pairInfo: PairInfo?) {
        this.pairInfo = pairInfo
    }

    override fun getPairInfo(): PairInfo? {
        return pairInfo
    }

    /**
     * Nulls the engine first, then releases and drops the handler and both countdown singletons,
     * empties the interceptor chain, detaches from the quick co-host service, removes channel
     * observers owned by this manager and, under the same setting as init, removes the layout
     * listener.
     */
    fun release() {
        engine = null
        linkMessageHandler?.also { it.release() }
        linkMessageHandler = null
        countDownManager?.also { it.release() }
        countDownManager = null
        battleCountDownManager?.also { it.release() }
        battleCountDownManager = null
        interceptorChain?.also {
            it.index = 0
            (it.interceptors as ArrayList<*>).clear()
            it.nextStartAction = null
            it.onInterruptAction = null
        }
        interceptorChain = null
        LinkServiceProvider.quickCoHostService().detach()
        mChannel?.removeObservers(this)
        if (LiveCohostLayoutChangeSetting.isEnable()) {
            LinkServiceProvider.multiGuestV3Service().removeLayoutChangeListener(layoutListener)
        }
    }

    /**
     * When the model's sequence equals frameUserId, locks the model, sets linkId to the current
     * time in whole seconds and returns. For example, 12,345,678 ms gives 12345. Otherwise it
     * unlocks the model and sets linkId to 0. With a null engine it only logs.
     */
    fun onFirstFrameRender(frameUserId: Long) {
        Logger26.info(
            "QuickCoHostManager", "onFirstFrameRender frameUserId = $frameUserId"
        )
        val engine: QuickCoHostEngine? = engine
        if (engine != null) {
            val model: QuickCoHostModel? = engine.model
            if (model != null && model.sequence == frameUserId) {
                engine.model?.apply {
                    locked = true
                    linkId = System.currentTimeMillis() / 1000
                }
                Logger26.info(
                    "QuickCoHostManager", "onFirstFrameRender frameUserId = $frameUserId "
                )
                return
            }
            engine.model?.apply {
                locked = false
                linkId = 0
            }
        }
        Logger26.info(
            "QuickCoHostManager", "onFirstFrameRender reset static data"
        )
    }

    /**
     * Returns 0 once release has cleared countDownManager; otherwise the
     * QuickCoHostCountDownManager singleton supplies the value.
     */
    override fun getCountDownValue(countDown: Long): Long {
        return countDownManager?.let {
            QuickCoHostCountDownManager.getCountDownValue(countDown)
        } ?: 0L
    }

    /**
     * Returns 0 once release has cleared battleCountDownManager; otherwise the singleton supplies
     * the value.
     */
    override fun onBattleCountDownTimeMessageReceived(countDown: Long): Long {
        return battleCountDownManager?.let {
            QuickBattleCountDownManager.onBattleCountDownTimeMessageReceived(countDown)
        } ?: 0L
    }

    /**
     * Stores a positive paired time as JOIN_GROUP_DIRECT_MSG pair info. Then, only while the
     * engine's link info is still UNKNOWN, sets the co-host status from the message's source type.
     * A null engine gives null link info, which is not UNKNOWN, so that step is skipped.
     */
    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {
        model.getLinkLayerMessage().bizContent?.cohostContent?.joinGroupDirectBizContent?.randomMatchContent?.pairedTime?.let {
            pairedTime ->
            if (pairedTime > 0) {
                val pairInfo: PairInfo = PairInfo()
                pairInfo.type = LinkMessageType.JOIN_GROUP_DIRECT_MSG
                pairInfo.pairedTime = pairedTime
                setPairInfo(pairInfo)
            }
        }
        val linkInfo2: LinkInfo2? = engine?.linkInfo
        val unknown: LinkInfo2 = LinkInfo2.UNKNOWN
        if (linkInfo2 == unknown) {
            // Derive the link type from the source type of the join message
            var orDefault: LinkInfo2 = unknown
            val sourceType: Long? = model.getBusinessContent()?.cohostContent?.joinGroupDirectBizContent?.randomMatchContent?.sourceType
            val isInTypeIdsC: Boolean = MHJoinTypeIds.isQuickPairType(sourceType?.toInt())
            val isQuickRecommend: Boolean = MHJoinTypeIds.isQuickRecommendType(sourceType?.toInt())
            val contains: Boolean =
                MHJoinTypeIds.quickBattleTypes.value.contains(sourceType?.toInt())
            val contains2: Boolean =
                MHJoinTypeIds.quickBattleTypes.value.contains(sourceType?.toInt())
            // Quick battle is checked before quick pair and quick recommend, so a source type
            // found in more than one set resolves to QUICK_BATTLE, and one found in none keeps
            // UNKNOWN.
            if (contains || contains2) {
                orDefault = LinkInfo2.QUICK_BATTLE
            } else if (isInTypeIdsC) {
                orDefault = LinkInfo2.QUICK_PAIR
            } else if (isQuickRecommend) {
                orDefault = LinkInfo2.QUICK_RECOMMEND
            }
            engine?.setCohostStatus(orDefault)
        }
    }

    companion object {
        @JvmStatic
        fun reportCancelAutoMatch(i: Int, i2: Int, th: Throwable?) {
            Logger26.info(
                "QuickCoHostManager",
                "onCancelAutoMatchResponse. scene=" + i + " exitReason=" + i2 + " throwable=" + th
            )
            val tff: CancelAutoMatchData = CancelAutoMatchData(i, i2, th)
            EventBus10.getDefault().post(tff)
        }
    }
}
