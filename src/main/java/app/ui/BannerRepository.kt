/*
 * Tracks one top-guest game session from live messages. Fan-ticket notices and start and end
 * messages arrive through the TopGuestMessageCallback overrides. They cache per-user rank and
 * tickets under a shared lock and pass meta content to updateMetaContent, which drops versions
 * older than the one held. applyStatus publishes the status and acts on it: 0 resets the
 * recorder's timing fields, 1 reports a start and 2 finishes the game, which reports and resets.
 * registerListeners must run before any messages are delivered, and destroy undoes it, resets the
 * state and cancels the scope.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import webcast.data.multi_guest_play.TopGuestMetaContent
import webcast.im.MultiGuestTopGuestMessage

/**
 * Subclasses supply the page name used in every log line and the stats recorder that all reporting
 * and timing write to.
 */
abstract class BannerRepository(channel: DataChannel) : TopGuestMessageCallback {
    /**
     * applyStatus acts only on the values 0, 1 and 2; any other value is just published.
     */
    val statusState = MutableStateFlow(0)
    val statusFlow = statusState.asStateFlow()

    /**
     * User id of the rank-1 guest from the latest accepted fan-ticket notice; -1 means there is
     * none.
     */
    val guestIdState = MutableStateFlow(-1L)
    val guestIdFlow = guestIdState.asStateFlow()

    /**
     * True while an ability timer is counting; only ending the recorder's currentKey turns it off.
     */
    val timingEnabledState = MutableStateFlow(false)
    val timingEnabled = timingEnabledState.asStateFlow()

    val eventFlow = MutableSharedFlow<Unit>()
    val events = eventFlow.asSharedFlow()

    /**
     * Both maps are keyed by user id and filled by cacheFanTicket, so a repeated user overwrites
     * its earlier entry.
     */
    val fanTicketMap = ConcurrentHashMap<Long, Long>()
    val topGuestRankMap = ConcurrentHashMap<Long, Int>()

    /**
     * Given this repository as its callback; its messageListener is what registerListeners adds
     * and destroy removes.
     */
    val messageChannel = TopGuestMessageChannel(channel, this)
    val gamePlayController by lazy { TopGuestGamePlayController() }
    /**
     * Sent by finishGame; onEndMessage overwrites it with the mapped end reason.
     */
    var endReason = "live_end"

    @Volatile
    var topGuestMeta: TopGuestMetaContent? = null
    var fanTicketRoomNotice: FanTicketRoomNoticeContent? = null
    /**
     * Set when a start arrives before any fan-ticket notice, so the "anchor start game" report
     * waits for onFanTicketNotice instead of firing in applyStatus(1).
     */
    var pendingStart = false
    /**
     * Starts null, so the first start message seen while the link is open takes the early branch
     * in onStartMessage and sets it to false.
     */
    var startHandled: Boolean? = null

    /**
     * The same lazily built instance is added and removed as the scene listener, so removal
     * matches the earlier add.
     */
    val abilityListener = lazy { BannerAbilityListener(this) }
    val lock = Any()
    val coroutineScope =
        createScope(coroutineContext = JobFactory.dispatcherProvider() + mainDispatcher)

    abstract fun getPageName(): String
    abstract fun getStatsRecorder(): TopGuestStatsBase

    /**
     * Nothing is registered when the data channel or message manager is missing; both message
     * types share one sticky listener.
     */
    open fun registerListeners() {
        val dataChannel = messageChannel.dataChannel
        if (dataChannel != null) {
            val manager = dataChannel.get(MessageManagerChannel::class.java) as IMessageManager?
            if (manager != null) {
                manager.addStickyMessageListener(
                    MessageType.LINK_MIC_FAN_TICKET_METHOD.intType,
                    messageChannel.messageListener
                )
                manager.addStickyMessageListener(
                    MessageType.MULTI_GUEST_TOP_GUEST_MESSAGE.intType,
                    messageChannel.messageListener
                )
            }
        }
    }

    /**
     * applyStatus(0) here also re-adds the scene listener and resets the recorder's timing fields.
     */
    fun reset() {
        Logger.logInfo(getPageName(), "clear")
        fanTicketMap.clear()
        topGuestRankMap.clear()
        topGuestMeta = null
        fanTicketRoomNotice = null
        applyStatus(0)
        guestIdState.setFlowValue { -1L }
    }

    open fun destroy() {
        Logger.logInfo(getPageName(), "destroy")
        val metaContent = topGuestMeta
        // A game still in status 1 is reported through finishGame before teardown.
        if (metaContent?.topGuestStatus == 1) {
            finishGame()
        }
        try {
            val dataChannel = messageChannel.dataChannel
            if (dataChannel != null) {
                val manager = dataChannel.get(MessageManagerChannel::class.java) as IMessageManager?
                manager?.removeMessageListener(messageChannel.messageListener)
            }
        } catch (e: Exception) {
            // A failure while removing the listener is only logged, so disposal and reset still
            // run.
            Logger.logError("TopGuestGamePlayMessageChannel", e.message.toString())
        }
        gamePlayController.dispose()
        reset()
        // Must come after reset, because reset's applyStatus(0) adds this listener again.
        LinkMicAbilityProvider.getRegistry()?.removeSceneListener(abilityListener.value)
        coroutineScope.cancelScope(null)
    }

    fun finishGame() {
        val recorder = getStatsRecorder()
        val metaContent = topGuestMeta
        val holder = MultiGuestDataStore.getData("MULTI_GUEST_DATA_HOLDER")
        // Falls back to 0 when the holder is missing or of another type.
        val linkedGuestNum = if (holder is MultiGuestDataHolder) holder.linkedGuestNum else 0
        recorder.report(metaContent, linkedGuestNum, endReason)
        reset()
    }

    override fun onFanTicketNotice(content: FanTicketRoomNoticeContent) {
        // Drops notices older than the held one; an equal version is accepted. The first notice is
        // compared with 0.
        if (content.version < (fanTicketRoomNotice?.version ?: 0L)) return
        fanTicketRoomNotice = content

        synchronized(lock) {
            var hasFirstGuestUpdate = false
            // If several entries have rank 1, the last one wins; with no rank-1 entry the id falls
            // back to -1.
            content.userFanTicket.forEach { ticket ->
                cacheFanTicket(ticket.topGuestRank, ticket.userId, ticket.fanTicket)
                if (ticket.topGuestRank == 1) {
                    guestIdState.setFlowValue { ticket.userId }
                    hasFirstGuestUpdate = true
                }
            }
            if (!hasFirstGuestUpdate) {
                guestIdState.setFlowValue { -1L }
            }
        }

        // Sends the start report that applyStatus(1) skipped while pendingStart was set.
        if (pendingStart) {
            getStatsRecorder().reportState(topGuestMeta, "anchor start game")
            pendingStart = false
        }
    }

    final override fun onEndMessage(message: MultiGuestTopGuestMessage) {
        synchronized(lock) {
            message.topGuestEndContent?.topGuestUserInfo?.forEach {
                cacheFanTicket(it.rank.toInt(), it.userId, it.fanTicket)
            }

            // Code 1 maps to host_close and 2 to switch_cohost; any other code or a missing one
            // maps to other.
            endReason = when (message.topGuestEndContent?.endReason?.toInt()) {
                1 -> "host_close"
                2 -> "switch_cohost"
                0 -> "other"
                else -> "other"
            }

            updateMetaContent(message.metaContent, "onEndMessageReceived")
        }
    }

    final override fun onStartMessage(message: MultiGuestTopGuestMessage) {
        // This branch skips the lock and does not cache the start rankings. It runs only while
        // startHandled is not false and marks pendingStart when no notice has arrived yet.
        if (LiveInteractServices.getMultiGuestV3Service().linkSession?.isLinkOpen == true &&
            startHandled != false) {
            if (fanTicketRoomNotice == null) pendingStart = true
            updateMetaContent(message.metaContent, "onStartMessageReceived")
            startHandled = false
            return
        }
        synchronized(lock) {
            // Start rankings are cached only for the owner or when the recorder is forced.
            if (isCurrentUserOwner() || getStatsRecorder().forced) {
                message.topGuestStartContent?.topGuestUserInfo?.forEach {
                    cacheFanTicket(it.rank.toInt(), it.userId, it.fanTicket)
                }
            }
            updateMetaContent(message.metaContent, "onStartMessageReceived")
        }
    }

    fun applyStatus(status: Int) {
        statusState.setFlowValue { status }

        when (status) {
            0 -> {
                LinkMicAbilityProvider.getRegistry()?.addSceneListener(abilityListener.value)
                LinkMicAbilityProvider.getRegistry()?.notifySceneChange(AbilityState.END, "top_guests")
                getStatsRecorder().also {
                    it.startTime = 0L
                    it.totalDuration = 0L
                    it.currentKey = ""
                    it.lastTimestamp = 0L
                    it.playState = 1
                }
            }
            1 -> {
                if (!pendingStart) {
                    getStatsRecorder().reportState(topGuestMeta, "anchor start game")
                }
                LinkMicAbilityProvider.getRegistry()?.notifySceneChange(AbilityState.START, "top_guests")
                LinkMicAbilityProvider.getRegistry()?.removeSceneListener(abilityListener.value)
            }
            // finishGame calls reset, which re-enters applyStatus with 0.
            2 -> finishGame()
        }
    }

    /**
     * Any state other than START or END is ignored.
     */
    fun recordTiming(state: AbilityState, key: String) {
        when (state) {
            AbilityState.START -> updateTimer(key, start = true)
            AbilityState.END -> updateTimer(key, start = false)
            else -> Unit
        }
    }

    /**
     * Example: START A at 1000 sets startTime to 1000 if the recorder is running. START B at 1500
     * adds 500 and moves startTime to 1500. END A leaves everything, since currentKey is B. END B
     * at 2000 adds 500 and turns timing off.
     */
    fun updateTimer(key: String, start: Boolean) {
        val now = System.currentTimeMillis()
        when {
            start && !timingEnabled.value -> {
                getStatsRecorder().let { recorder ->
                    recorder.currentKey = key
                    if (recorder.isRunning) recorder.startTime = now
                }
                timingEnabledState.setFlowValue { start }
            }
            start && timingEnabled.value -> {
                getStatsRecorder().let { recorder ->
                    recorder.currentKey = key
                    if (recorder.isRunning) {
                        recorder.totalDuration += now - recorder.startTime
                        recorder.startTime = now
                    }
                }
                timingEnabledState.setFlowValue { start }
            }
            !start -> {
                if (timingEnabled.value) {
                    getStatsRecorder().let { recorder ->
                        if (recorder.isRunning && key == recorder.currentKey) {
                            recorder.totalDuration += now - recorder.startTime
                            recorder.startTime = 0L
                        }
                    }
                }
                // Checked even when timing is already off, so only ending the current key clears
                // the flag.
                if (key == getStatsRecorder().currentKey) {
                    timingEnabledState.setFlowValue { start }
                }
            }
        }
    }

    fun updateMetaContent(metaContent: TopGuestMetaContent?, source: String) {
        Logger.logInfo(getPageName(), "updateTopGuestGamePlayContent, source: $source")
        if (metaContent != null) {
            // Equal versions are accepted. A status-2 update is ignored unless a game is in status
            // 1, and a repeated status 1 is ignored.
            if (metaContent.version >= (topGuestMeta?.version ?: 0L)) {
                when(metaContent.topGuestStatus) {
                    2 -> if (topGuestMeta?.topGuestStatus != 1) return
                    1 -> {
                        if (topGuestMeta?.topGuestStatus == 1) return
                        // Present abilities start timers and absent ones end them. The last
                        // present key in this order becomes currentKey.
                        updateTimer(
                            "count_down_for_all",
                            LinkMicAbilityProvider.getRegistry()?.hasAbility("count_down_for_all") == true
                        )
                        updateTimer(
                            "live_show",
                            LinkMicAbilityProvider.getRegistry()?.hasAbility("live_show") == true
                        )
                        updateTimer(
                            "guest_showdown",
                            LinkMicAbilityProvider.getRegistry()?.hasAbility("guest_showdown") == true
                        )
                    }
                }
                // Stored before applyStatus so the start report and finishGame see the new meta.
                topGuestMeta = metaContent
                applyStatus(metaContent.topGuestStatus)
            }
        }
    }

    fun cacheFanTicket(rank: Int, userId: Long, fanTicket: Long) {
        topGuestRankMap[userId] = rank
        fanTicketMap[userId] = fanTicket
    }
}
