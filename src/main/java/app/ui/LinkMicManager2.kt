/*
 * Lazily creates and caches one link-mic session for a room, attaches a layout layer to it, and
 * feeds it SEI frames and video size changes. getCurrentState builds the session through
 * createUnionSession on the first call and then returns the cached one. dispose tears everything
 * down and clears the context, after which no session can be created. SEI frames pass several
 * filters, and accepted ones reach session tasks through runOnMainThread. Several interface
 * methods are stubs that return fixed values.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.comp.impl.linkcore.LinkCoreService
import com.bytedance.android.livesdk.comp.impl.linkcore.layout.LinkMicDropSeiForCode2
import com.bytedance.android.livesdk.dataChannel.RustArchEnableEvent
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.sei.VoiceChatSeiAppData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.text.StringsKt

/**
 * The context is dropped on dispose and the callback after the first session is built, so both are
 * vars. The room, service and channel stay fixed for the manager's life.
 */
class LinkMicManager2(
    private var context: Context?,
    private val room: Room,
    private val service: LinkCoreService,
    private val channel: DataChannel?,
    private var callback: CoHostDelegate?
) : LinkMicSession3, VideoListener {

    /**
     * Set on the first successful session creation even when it could not be bound, and cleared by
     * dispose.
     */
    private var layoutLayer: LinkMicLayoutLayer2? = null
    /**
     * Cached session: null until createUnionSession succeeds, and null again after dispose.
     */
    private var session: LinkMicSession4? = null
    /**
     * Read once at construction; its string form is the key removed from SessionRegistry3 on
     * dispose.
     */
    private val roomId = room.id

    /**
     * Timestamp of the last SEI whose app data parsed, or 0 when the frame carried none. Empty or
     * unparsable SEI sets it back to 0, and only onSeiUpdate touches it.
     */
    private var lastSeiTs: Long = 0

    /**
     * Synchronized with createUnionSession, so two callers cannot both create a session. When
     * creation returns null, nothing else is set up and the next call tries again.
     */
    @Synchronized
    override fun getCurrentState(): LinkRoomController?  {
        LinkMicALogger.iWithDefaults(
            12,
            "${buildLogKey(123)}",
            "obtainSession start, roomId=$roomId",
            null,
            null
        )
        var current = session
        if (current == null) {
            current = createUnionSession() ?: return null
            LinkMicALogger.iWithDefaults(
                12,
                "${buildLogKey(123)}",
                "obtainSession, create end, session:${current.hashCode()}",
                null,
                null
            )
            // When this flag is true, the manager also skips registering as a video listener
            // below.
            val isSdkMic = service.isRtsLocalSession
            val ctx = context
            val dataChannel = channel
            // The layer is stored even when the context or data channel is missing, so dispose
            // still clears it; in that case it is left unbound.
            LinkMicLayoutLayer2(room.id.toString()).apply {
                if (ctx == null || dataChannel == null) {
                    Logger26.warn(
                        "LinkMicManagerV2",
                        "obtainSession, can't not init layout layer, context:${ctx.hashCode()} dataChannel:${dataChannel.hashCode()}"
                    )
                } else {
                    bindLayer(ctx, dataChannel, current.getRenderView(), isSdkMic)
                }
                layoutLayer = this
            }
            if (!isSdkMic) {
                Logger26.debug("LinkMicManagerV2", "addPlayerEventListener")
                // Removed again in dispose.
                VideoListenerHub.instance.value.listeners.add(this)
            }
            // The RustArchEnableEvent is published on the global data channel only when
            // DebugFlags17.enabled is set, once per session creation.
            if (DebugFlags17.enabled) {
                DataChannelGlobal.INSTANCE.put(
                    RustArchEnableEvent::class.java,
                    Pair(0, true)
                )
            }
        }
        return current
    }

    @Synchronized
    fun createUnionSession(): LinkMicSession4? {
        Logger26.debug(
            buildLogKey(482),
            "createUnionSession start"
        )
        val ctx = context
        val useNdp = service.isRtsLocalSession
        // The channel id is taken from linkMicInfo's unified id first, then channelMap key 4, then
        // key 2, else 0. Example: with linkMicInfo null and channelMap {2: 77}, this gives 0 and
        // then 77.
        var channelId = room.linkMicInfo?.linkmicUnifyChannelId
            ?: run {
                Logger26.warn(
                    "LinkMicManagerV2",
                    "createUnionSession linkMicInfo is null"
                )
                0L
            }

        if (channelId == 0L) {
            channelId = room.multiLiveUserSettings?.channelMap?.get(4)
                ?: (room.multiLiveUserSettings?.channelMap?.get(2) ?: 0L)
        }

        // No session can be built without a context, which is always the case after dispose.
        if (ctx == null) {
            Logger26.debug(
                buildLogKey(513),
                "createUnionSession end, session: ${session?.hashCode()}, channelId: $channelId, context: null"
            )
            return null
        }

        // A channel id is required only for a non-local session; a local session passes 0 below
        // whatever was resolved.
        if (!useNdp && channelId == 0L) {
            Logger26.debug(
                buildLogKey(513),
                "createUnionSession end, session: ${session?.hashCode()}, channelId: $channelId, context: ${ctx.hashCode()}"
            )
            return null
        }
        // The finally block logs both on success and when the constructor throws. If it throws,
        // session and callback keep their old values and the exception propagates.
        try {
            val created = LinkMicSession4(
                context = ctx,
                vstoreId = INVALID_ID,
                rtcProxy = -1,
                room = room,
                useLocalSession = useNdp,
                channelId = if (useNdp) 0L else channelId,
                audioParamList = null,
                callback = if (useNdp) callback else null
            )
            // The callback is handed over at most once. It reaches the session only for a local
            // session and is cleared either way, so a later session never receives it.
            callback = null
            session = created
            return created
        } finally {
            Logger26.debug(
                buildLogKey(513),
                "createUnionSession end, session: ${session?.hashCode()}, channelId: $channelId, context: ${ctx.hashCode()}"
            )
        }
    }

    /**
     * The service is released and the room unregistered first. The layout is then stopped with
     * DROP and its container detached, the listener removed, and finally the linker disposed.
     * Because context is cleared, later getCurrentState calls return null.
     */
    override fun dispose() {
        LinkMicALogger.d(buildLogKey(298), "dispose start", null, null)
        service.release()
        // Locks on the SessionRegistry3 object itself while removing this room's entry.
        synchronized(SessionRegistry3) {
            SessionRegistry3.sessions.remove(roomId.toString())
        }
        layoutLayer?.let { layer ->
            layer.container?.let { container ->
                layer.layoutDelegate?.stop(
                    StopMode.DROP,
                    LinkMicLayoutUtils2.newIdTagged("launcher destroy")
                )
                LiveUtilsKt.removeFromParent(container)
                layer.container = null
            }
            // Clears the static current layer as well as this manager's own reference.
            LinkMicLayoutLayer2.current = null
            layoutLayer = null
        }
        VideoListenerHub.instance.value.listeners.remove(this)
        // disposeLinker receives the session's own hasLinkPermission result.
        session?.let { current ->
            current.disposeLinker(current.hasLinkPermission())
        }
        session = null
        context = null
    }

    /**
     * Each path posts its work to runOnMainThread instead of touching the session here. No SEI
     * text gives SeiEmptyTask and unparsable app data gives SeiParseFailTask. A withheld frame is
     * only logged, a channel id mismatch gives SeiChannelMismatchTask, and anything else gives
     * SeiDispatchTask.
     */
    override fun onSeiUpdate(info: SeiFrameInfo?) {
        if (info?.seiString == null) {
            if (lastSeiTs > 0L) {
                lastSeiTs = 0L
            }
            session?.let { sessionInstance ->
                LiveUtilsKt.runOnMainThread(SeiEmptyTask(sessionInstance))
            }
            return
        }
        val sei = info.seiString
        // SEI carrying "ByteVC" is not link-mic data and is left alone
        if (sei == null || StringsKt.LJJIL(sei, "ByteVC", 0, false, 6) != -1) {
            return
        }
        // A null result counts as a parse failure. The warning below is logged only for text that
        // passes the "app_data" check, while the fail task is posted regardless.
        val appData = LinkMicSeiBuilder.getAppData(info)
        if (appData == null) {
            if (lastSeiTs > 0L) {
                lastSeiTs = 0L
            }
            val seiText = info.seiString
            if (seiText != null && StringsKt.LJJIIJZLJL(seiText, "app_data", false)) {
                Logger26.warn(
                    "LinkMicManagerV2",
                    "onSeiUpdate, app_data parse failed, ts:${info.seiStruct?.ts}, sei:${info.seiString}"
                )
            }
            session?.let { current ->
                LiveUtilsKt.runOnMainThread(SeiParseFailTask(current, info))
            }
        } else {
            // Updated before the withheld and channel checks, so dropped frames still record their
            // timestamp; a missing struct or ts records 0.
            lastSeiTs = info.seiStruct?.ts ?: 0L
            session?.let {
                // Drop while linked, or when mode and arch type match and dropping is enabled
                val (withheld, reason) = if (it.isLinkedState()) {
                    Pair(true, 1)
                } else {
                    // Example: a frame that is not linked, with linkerMode 1 and an arch type
                    // equal to GuestInfo.Inner.intoInt(), gives (isEnable(), 2), so it is dropped
                    // only if LinkMicDropSeiForCode2 is enabled. linkerMode 0 or 4 always gives
                    // (false, 0).
                    val linkerMode = appData.linkerMode
                    if (linkerMode != 0 && (if (linkerMode == 1) {
                            appData.linkerArchType == GuestInfo.Inner.intoInt()
                        } else {
                            (linkerMode == 2 || linkerMode == 3) &&
                                appData.linkerArchType == GuestInfo.Cross.intoInt()
                        })
                    ) {
                        Pair(LinkMicDropSeiForCode2.isEnable(), 2)
                    } else {
                        Pair(false, 0)
                    }
                }

                if (withheld) {
                    Logger26.info(
                        "LinkMicManagerV2",
                        "onSeiUpdate, ignore, code=$reason, sei=${info.seiString}"
                    )
                    // Because let is inline, this return leaves onSeiUpdate itself.
                    return
                }
                // A frame whose app data names a channel other than the session's link session id
                // is not dispatched; the mismatch task is posted instead.
                if (it.getLinkSessionId() != appData.channelId) {
                    Logger26.info(
                        "LinkMicManagerV2",
                        "onSeiUpdate, channelId not match, exp: ${it.getLinkSessionId()}, sei:${appData.channelId}, sei=${info.seiString}"
                    )
                    LiveUtilsKt.runOnMainThread(
                        SeiChannelMismatchTask(it, info)
                    )
                    return
                }
                Logger26.info(
                    "LinkMicManagerV2",
                    "onSeiUpdate, sei=${info.seiString}"
                )
                LiveUtilsKt.runOnMainThread(SeiDispatchTask(it, info, appData))
            }
        }
    }

    /**
     * Neither callback runs when info is null. A null parse result calls onFail and skips
     * onSuccess.
     */
    @Strategy
    override fun parseVoiceChatSei(
        info: SeiFrameInfo?,
        onSuccess: (VoiceChatSeiAppData) -> Unit,
        onFail: (String) -> Unit
    ) {
        info?.let {
            val parsed = LinkMicSeiBuilder.parseAppData(VoiceChatSeiAppData::class.java, it.seiString)
            if (parsed == null) {
                onFail("SeiHelper.parseSei(sei) failed with return null, may sei format not match linkMic biz")
                return@let
            }
            onSuccess.invoke(parsed)
        }
    }

    /**
     * Null SEI text gives onResult(null), and frames that fail the "ByteVC" check call no callback
     * at all. Otherwise onResult gets getAppData's result, which may itself be null.
     */
    @Strategy
    override fun parseSeiAppData(
        seiFrameInfo: SeiFrameInfo?,
        onResult: (SeiAppData?) -> Unit,
    ) {
        if (seiFrameInfo?.seiString == null) {
            onResult.invoke(null)
            return
        }
        val sei = seiFrameInfo.seiString
        if (sei != null && StringsKt.LJJIL(sei, "ByteVC", 0, false, 6) == -1) {
            onResult.invoke(LinkMicSeiBuilder.getAppData(seiFrameInfo))
        }
    }

    /**
     * Empty or "ByteVC" frames call nothing. On a parse failure, onError runs only when it is
     * non-null and the text does not pass the "ktv_sei" check.
     */
    @Strategy
    override fun parseSeiWithCallbacks(
        seiFrameInfo: SeiFrameInfo?,
        onParsed: (SeiAppData) -> Unit,
        onError: ((String, SeiFrameInfo) -> Unit)?,
    ) {
        if (seiFrameInfo?.seiString == null) {
            return
        }
        val sei = seiFrameInfo.seiString
        if (sei == null || StringsKt.LJJIL(sei, "ByteVC", 0, false, 6) != -1) {
            return
        }
        val parsed = LinkMicSeiBuilder.getAppData(seiFrameInfo)
        if (parsed != null) {
            onParsed.invoke(parsed)
        } else {
            val seiText = seiFrameInfo.seiString
            if (seiText != null && !StringsKt.LJJIIJZLJL(seiText, "ktv_sei", false) && onError != null) {
                onError.invoke(
                    "SeiHelper.parseSei(sei) failed with return null, may sei format not match linkMic biz",
                    seiFrameInfo
                )
            }
        }
    }

    /**
     * Only a LayoutHost render view is updated, the player first and then the view. With no
     * session or another view type, the change is just logged.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        Logger26.info(
            "LinkMicManagerV2",
            "onVideoSizeChanged, width:$width, height:$height"
        )
        when (val renderView = session?.getRenderView()) {
            is LayoutHost -> {
                renderView.getPlayer()?.onVideoSize(width, height)
                renderView.updateVideoSize(width, height)
            }
        }
    }

    companion object {
        /**
         * Passed as the vstoreId of every session this manager creates.
         */
        const val INVALID_ID = 0

        /**
         * Example: buildLogKey(123) gives the LINKER biz value followed by
         * "_LinkMicManagerV2_123".
         */
        @JvmStatic
        fun buildLogKey(sub: Int): String {
            return "${BizType5.LINKER.value}_LinkMicManagerV2_$sub"
        }
    }

    @Strategy
    override fun onLocalEvent(evt: LinkMicEvent) {
        // No implementation
    }

    @Strategy
    override fun onRemoteEvent(evt: LinkMicEvent) {
        // No implementation
    }

    /**
     * Always null whatever requestId and tag are; only getCurrentState hands out the session.
     */
    override fun getState(requestId: Int, tag: String): LinkRoomController?  {
        return null
    }

    override fun getEventFlow(): AppDataListener?  {
        return null
    }

    /**
     * Reports every request as valid without checking its arguments.
     */
    @Strategy
    override fun isValidState(requestId: Int, tag: String): Boolean  {
        return true
    }

    @Strategy
    override fun onMicStateChanged(enabled: Boolean) {
        // No implementation
    }
}
