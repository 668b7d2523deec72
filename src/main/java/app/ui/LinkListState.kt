/*
 * Holds the state of one link-mic session, keyed by room, scene and channel, and exposes it
 * through LinkMicRoomInfo and LinkMicSession. Scene drives most behaviour: scene 0 makes isMuted
 * true, and then host status and link activity come from cohostStatus and linkStateModel instead
 * of the integer linkState. State enters through updateLinkState, the update*StateModel setters
 * and changeState. Changes to linkState are dispatched to linkEventListener on the UI thread, and
 * changeState posts a StateChangeTask to the main thread, which drives rtcController. The
 * controller is built lazily from this object, and pending requests are tracked in both
 * pendingTasks and taskQueue through attachTask.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.BizConfig
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.isConnecting
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicConfig
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicTaskCallback
import com.bytedance.android.livesdk.livesetting.LinkRustCohostCancelStateFix
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixLinkedState
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkFixStopRtcAfterCancel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicCohostJoinChannelCallback
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage
import com.bytedance.android.livesdk.sei.SeiRegion
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * primary makes isPaused true and makes isLinkActive and isFrameLinking return true without any
 * state check; channelId is part of equals and hashCode, so reassigning it changes this object's
 * hash.
 */
class LinkListState(override val room: com.bytedance.android.livesdkapi.depend.model.live.Room, val primary: Boolean, override val scene: Int, @Volatile override var channelId: Long) : LinkMicRoomInfo, LinkMicSession {

    override val isMuted: Boolean
        get() = scene == 0

    /**
     * In scene 0 host status follows cohostStatus (2 means host); in every other scene only scene
     * 2 counts as host.
     */
    override val isHost: Boolean
        get() = if (isMuted) {
            cohostStatus == 2
        } else {
            scene == 2
        }

    /**
     * effectiveChannelIdCache starts as the constructor's channelId, so until it is reassigned
     * userId keeps that first value even if channelId later changes.
     */
    override val userId: Long
        get() {
            val cached = effectiveChannelIdCache
            return if (cached == -1L || cached == 0L) {
                channelId
            } else {
                cached
            }
        }

    override val linkerInfo: LinkSnapshot
        get() = linkStateModel

    override val layoutInfo: LayoutInfo
        /**
         * When no provider is set, each read builds a fresh default LayoutInfo with empty strings,
         * nulls and 0.
         */
        @LinkerApi get() = layoutInfoProvider?.invoke() ?: LayoutInfo("", null, null, 0, false, LayoutExtraInfo())

    override val linkMicState: WatermarkReporter
        get() = layerCache

    override val isPaused: Boolean
        get() = primary

    override val mode: Int
        get() = linkState

    override val roomId: Long
        get() = room.id

    override val isAudienceMode: Boolean
        get() = autoJoin

    override val sessionId: String
        get() = sessionKey ?: ""

    /**
     * Yields false when the provider, its businessConfig or the moderator ability provider is
     * null.
     */
    override val isInteracting: Boolean
        get() = bizConfigProvider?.invoke()
            ?.businessConfig?.moderatorAbilityProvider?.invoke() ?: false

    /**
     * Computed once at construction: scene 0 gives "UnionLinker[Biz]", scene 4 gives "
     * MultiLinker[Biz]" with a leading space, and any other scene gives "CrossLinker[Biz]".
     */
    val tagName = "${if (isMuted) "Union" else if (scene == 4) " Multi" else "Cross"}Linker[Biz]"

    // -1 or 0 falls back to channelId
    @Volatile
    var effectiveChannelIdCache = channelId

    @Volatile
    override var groupChannelId: Long = 0

    @Volatile
    var cohostStatus = 0

    var linkPhase = 0
    var linkEventListener: LinkEventListener? = null
    var layoutInfoProvider: (() -> LayoutInfo)? = null
    var bizConfigProvider: (() -> com.bytedance.android.livesdk.comp.api.linkcore.model.BizConfig)? =
        null
    var streamManager: LinkMicMessageHandler? = null
    var autoJoin = false
    var logger: LinkMicStatusProvider? = null
    var scheduler: RustLinkStateListener? = null
    /**
     * Receives logger's value at construction, which is still null; later assignments to logger
     * are not passed to this handler.
     */
    val messageHandler = RustRtcHolder(logger)
    var sessionKey: String? = null
    @Volatile
    var linkState = 0

    @Volatile
    var micPositionHolder: LinkMicSessionState? = null

    @Volatile
    var linkMicConfig: LinkMicConfig? = null

    @Volatile
    var micStatus = 0

    /**
     * linkStateModel is what linkerInfo returns and what the scene-0 link checks read; the inner
     * and cross snapshots are only written and logged in this class.
     */
    @Volatile
    var linkStateModel = LinkMicUtils.createSnapshot()
    @Volatile
    var innerLinkStateModel = LinkMicUtils.createSnapshot()
    @Volatile
    var crossLinkStateModel = LinkMicUtils.createSnapshot()
    @Volatile
    var seiRegions: List<SeiRegion>? = ArrayList()

    val stateChangedListeners = CopyOnWriteArrayList<RustStateCallback>()

    val layerCache = WatermarkReporter()

    /**
     * Group channel id is the cache without fallback, while getGroupId prefers a positive
     * groupChannelId and otherwise uses channelId.
     */
    val linkUserManager = PriorityChannelTask(scene, primary, object : SenderInfoFactory {
        override fun getGroupChannelId(): Long {
            return effectiveChannelIdCache
        }

        override fun getChannelId(): Long {
            return this@LinkListState.channelId
        }

        override fun getGroupId(): Long {
            if (groupChannelId > 0) return groupChannelId

            return this@LinkListState.channelId
        }

    })
    /**
     * Scene 4 sessions get no timer listener.
     */
    val rtcSession: CompositeTimerListener? =
        if (scene == 4) null else {
            CompositeTimerListener()
        }
    /**
     * Read once at construction, so a later account switch is not reflected here.
     */
    val localUserId = UserService.getInstance().user().currentUserId

    val pendingTasks = ConcurrentHashSet<LinkTask>()
    val taskQueue = DisposableBag()

    /**
     * Users whose userId is null are skipped, and toUniqueSet drops repeated ids.
     */
    fun getLineUpUsers(): Set<Long> {
        val l = ArrayList<Long>()
        for (item in linkUserManager.getLinkUsers()) {
            item.userId?.let {
                l.add(it)
            }
        }
        return l.toUniqueSet()
    }

    /**
     * The controller is created on first access of rtcController, with this session passed to its
     * factory.
     */
    val rtcControllerLazy = LazyFactory2.create(RtcControllerFactory(this))

    val rtcController: RustLinker
        get() = rtcControllerLazy.value

    fun buildRtcUserInfo(): RtcUserInfo {
        val builder = RtcUserInfoBuilder()
        builder.channelId = channelId
        builder.primary = primary
        builder.sessionKey = sessionKey
        builder.roomId = room.id
        builder.userId = localUserId
        // This holds only for scenes 0 and 2; other scenes keep the builder's default group
        // channel id, and the last RtcUserInfo field is always "".
        if (isMuted || isHost) {
            builder.groupChannelId = groupChannelId
        }
        return RtcUserInfo(
            builder.roomId,
            builder.userId,
            builder.sessionKey ?: "",
            builder.primary,
            builder.channelId,
            builder.groupChannelId,
            ""
        )
    }

    /**
     * In scene 0 either a linked sub-status or a linked status counts; in other scenes the Finish
     * state counts as active only while LinkMicFixLinkedState is disabled.
     */
    fun isLinkActive(): Boolean {

        return if (this.primary) {
            true
        } else {
            if (isMuted) {
                LinkMicUtils.isSubLinked(linkStateModel.subStatus) || LinkMicUtils.isLinked(linkStateModel.status)
            } else {
                if (LinkMicFixLinkedState.isEnable()) {
                    LinkMicState.isJoiningOrJoinedOrLinked(linkState)
                } else
                    LinkMicState.isJoiningOrJoinedOrLinkedOrFinish(linkState)
            }
        }
    }

    @LinkerApi
    fun tryResetState() {
        // Only scene 2 sessions are reset; other scenes return without logging.
        if (scene != 2) {
            return
        }
        val pre = linkState
        val isLinked = if (isMuted) LinkMicUtils.isLinked(linkStateModel.status) else
            LinkMicState.isFrameLinked(pre)

        LinkMicALogger.iWithSource(logger, tagName, "try reset state $pre")

        // With the cancel-state setting on, a linked session that has a positive group channel
        // keeps its current state.
        if (LinkRustCohostCancelStateFix.enable() && (groupChannelId > 0) && isLinked
        ) {
            return
        }

        // If any linked or waiting user remains the state becomes 2, stepping through 1 first when
        // the stop-after-cancel setting is on, so listeners see 1 and then 2; with no users it
        // becomes 0.
        if (linkUserManager.linkedUsers.getUsers(false).isNotEmpty() || linkUserManager.waitingUsers.getUsers(false)
                .isNotEmpty()
        ) {
            if (LinkMicSdkFixStopRtcAfterCancel.getValue()) {
                updateLinkState(1)
            }
            updateLinkState(2)
        } else {
            updateLinkState(0)
        }
    }

    /**
     * Same as isLinkActive except that scene 0 accepts a connecting or linked status instead of a
     * linked sub-status.
     */
    fun isFrameLinking(): Boolean {
        return if (this.primary) {
            true
        } else {
            if (isMuted) {
                isConnecting(linkStateModel.status) || LinkMicUtils.isLinked(linkStateModel.status)
            } else {
                if (LinkMicFixLinkedState.isEnable()) {
                    LinkMicState.isJoiningOrJoinedOrLinked(linkState)
                } else {
                    LinkMicState.isJoiningOrJoinedOrLinkedOrFinish(linkState)
                }
            }
        }
    }

    /**
     * Uses the same three fields as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = ViewUtils5.hashLong(channelId)
        result = 31 * result + scene
        result = 31 * result + ViewUtils5.hashLong(room.id)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as LinkListState

        if (channelId != other.channelId) return false
        if (scene != other.scene) return false
        if (room.id != other.room.id) return false

        return true
    }

    /**
     * Ignored until a biz config provider is set; with linkMicConfig present the controller is
     * told on the calling thread, otherwise the work is queued on LinkTaskScheduler.
     */
    fun notifyNetworkChanged(isUnstable: Boolean) {
        if (bizConfigProvider == null) {
            return
        }

        if (linkMicConfig != null) {
            rtcController.onNetworkChanged(isUnstable)
            return
        }

        LinkTaskScheduler.instance.execute(FunctionRunnable(NetworkChangedTask(this, isUnstable)))
    }

    /**
     * A listener already in the list is not added twice; removing one that is absent leaves the
     * list unchanged.
     */
    override fun registerStateChangedListener(n: RustStateCallback) {
        if (stateChangedListeners.contains(n)) {
            return
        }

        LinkMicALogger.iWithSource(logger, tagName, "[registerStateChangedListener]")
        stateChangedListeners.add(n)
    }

    override fun unRegisterStateChangedListener(n: RustStateCallback) {
        LinkMicALogger.iWithSource(logger, tagName, "[unRegisterStateChangedListener]")
        stateChangedListeners.remove(n)
    }

    fun updateLinkState(state: Int) {
        // Scene 0 never changes linkState, which is why its link checks read linkStateModel
        // instead.
        if (isMuted) {
            Logger.info(
                "RustLinker",
                "don't update linkState $state for phase 2."
            )
            return
        }
        // Setting an unchanged value, for example 2 when it is already 2, dispatches nothing.
        if (linkState == state) return
        linkState = state
        linkEventListener?.let { listener ->
            dispatch(listener, false, LinkStateChangedTask(this, state))
        }
    }

    /**
     * When a holder is present, content types 2 and 3 become stream bindings keyed twice by the
     * entry key and all other types become content positions; both holder lists are replaced, not
     * merged.
     */
    fun updateMicPositions(map: Map<String, MicPositionContentInfo>) {
        micPositionHolder?.let {
            val mapTt = mutableListOf<ContentPositionEntry>()
            val streamBind = mutableListOf<StreamInfo>()
            for (entry in map) {
                if (entry.value.contentType == 3 ||
                    entry.value.contentType == 2) {
                    streamBind.add(
                        StreamInfo(
                            entry.value.position,
                            entry.key, entry.key,
                            when (entry.value.contentType){
                                1 -> StreamType2.Stream
                                2 -> StreamType2.LiveStudioStreamPortrait
                                3 -> StreamType2.LiveStudioStreamLandscape
                                else -> StreamType2.Undefined
                            }
                        )
                    )
                } else {
                    mapTt.add(
                        ContentPositionEntry(
                            entry.key, entry.value.position
                        )
                    )
                }
            }
            it.contentPositions.update(mapTt)
            it.streamBindings.update(streamBind)
        }

        // Every entry goes to the controller whether or not a holder exists; for example {"a":
        // type 3 at 1, "b": type 1 at 2} maps a to landscape and b to Stream, with unknown types
        // mapped to Undefined.
        val mapStrict = mutableMapOf<String, MicPositionEntry>()
        for (entry in map) {
            mapStrict[entry.key] = MicPositionEntry(
                position = entry.value.position,
                streamType = when (entry.value.contentType) {
                    1 -> StreamType2.Stream
                    2 -> {
                        StreamType2.LiveStudioStreamPortrait
                    }

                    3 -> {
                        StreamType2.LiveStudioStreamLandscape
                    }

                    else -> StreamType2.Undefined
                }
            )
        }
       rtcController.setMicPositions(mapStrict)
    }

    fun attachTask(sender: PendingRequest2, function: () -> Unit) {
        // The dispose action is set before the task is registered, so the action is already in
        // place when the task is added to taskQueue.
        sender.disposeAction = DisposeCallbackAction(function, this, sender)
        pendingTasks.add(sender)
        taskQueue.add(sender)
    }

    /**
     * Only logs and posts; what the state means is decided in StateChangeTask on the main thread.
     */
    override fun changeState(state: Int, value: Any?) {
        LinkMicALogger.iWithSource(logger, tagName, "[changeState] ${state}, ${value}")
        MainThreadRunner10.runOnMainThread(
            StateChangeTask(
                this,
                state,
                value
            )
        )
    }

    /**
     * These setters replace the reference without comparing values and notify no listener; they
     * only log the old and new snapshots.
     */
    fun updateCrossStateModel(linkStateModel: LinkSnapshot, source: String) {
        Logger.info("RustLinker", "updateCrossStateModel source:$source, crossLinkStateModel:$linkStateModel" +
                ", oldCrossLinkStateModel:${this.crossLinkStateModel}")
        this.crossLinkStateModel = linkStateModel
    }

    fun updateInnerLinkStateModel(
        linkStateModel: LinkSnapshot,
        source: String
    ) {
        Logger.info("RustLinker", "updateInnerLinkStateModel source:$source, innerLinkStateModel:$linkStateModel" +
                ", oldInnerLinkStateModel:$innerLinkStateModel")
        this.innerLinkStateModel = linkStateModel
    }

    fun updateLinkStateModel(linkStateModel: LinkSnapshot, source: String) {
        Logger.info("RustLinker", "updateLinkStateModel source:$source, linkStateModel:$linkStateModel" +
                ", oldLinkStateModel:${this.linkStateModel}")
        this.linkStateModel = linkStateModel
    }

    fun handleAdvanceJoinRtcChannel(
        v: LinkMicTask,
        callback: LinkMicTaskCallback,
        i: Int
    ) {
        LinkMicALogger.iWithSource(logger, "RustLinker", "handleAdvanceJoinRtcChannel task: $v, linkerMode: $i")

        val vk = AdvanceJoinCompletion(this, v, i, callback)
        // With the join-channel callback setting on, a PreJoinRtcChannel task completes at once on
        // the calling thread.
        if (LinkMicCohostJoinChannelCallback.enable()) {
            if (v.type == LinkMicTaskType.PreJoinRtcChannel) {
                vk.invoke()
                return
            }
        }
        // Otherwise completion goes through the listener on the UI thread, or straight to the main
        // thread when no listener is set.
        linkEventListener?.let {
            dispatch(it, false, AdvanceJoinDispatch(i, vk))
        } ?: run { MainThreadRunner10.runOnMainThread(vk) }
    }

    companion object {

        /**
         * false runs through UiThreadUtils.runOnUiThread and true posts to the main handler; every
         * call in this class passes false.
         */
        fun dispatch(listener: LinkEventListener, onUiThread: Boolean = false, function: LinkEventListener.() -> Unit) {
            if (!onUiThread) UiThreadUtils.runOnUiThread {
                listener.function()
            } else ViewUtils5.postRunnable(MainThreadHandler.get(), {
                listener.function()
            })
        }

        /**
         * 1 maps to one-click micro and 2 to one-click capsule; null and any other value give
         * Unknown.
         */
        fun permitTypeOf(integer: Int?): GuestPermitType {
            return if (integer == 1) GuestPermitType.PermitTypeOneClickMicro else if (integer == 2) GuestPermitType.PermitTypeOneClickCapsule else
                GuestPermitType.PermitTypeUnknown
        }

        fun parseLinkMessage(messenger: LinkMicImModel): LinkLayerMessage? {
            // Returns null when the message carries no business content.
            return messenger.businessContent?.let {
                ProtoDecoder.decode(it, LinkLayerMessage::class.java) as LinkLayerMessage?
            }
        }

        // bizCommon is a bit mask: 8 clears play_channel_id, 0x20 sets the trailing field to ""
        fun buildDefaultLinkInfo(
            link: LinkListState,
            userId: Long,
            roomId: Long,
            traceId: Long,
            play_channel_id: String,
            bizCommon: Int,
        ): LinkMicLinkUser {
            // For example bizCommon 0x28 yields "" for both fields, while 0 keeps play_channel_id
            // and leaves the trailing field null.
            val fixRoomId = if (bizCommon and 8 != 0) "" else play_channel_id
            val extra: String? = if (bizCommon and 0x20 == 0) null else ""

            return LinkMicLinkUser(
                userId,
                traceId,
                roomId,
                fixRoomId,
                0L,
                0L,
                false,
                true,
                false,
                false,
                LinkUserState.Normal,
                0L,
                0L,
                0L,
                0L,
                NetworkQuality.Good,
                LinkMediaMode.Normal,
                "",
                0L,
                extra,
                LinkSourceType.Unknown
            )
        }
    }

}
