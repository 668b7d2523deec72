package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenFirstMessagesReleaseSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecycleSource
import com.bytedance.mt.protector.impl.collections.ListProtector
import Y.AObjectS379S0100000_17
import kotlin.jvm.internal.AFwS199S0000000_21

class FirstMessageFilter(val useFirstMessages: Boolean, extra: Boolean) {

    var liveMessageCount: Int = 0
    var selfEnterCount: Int = 0
    var historyCount: Int = 0

    var wasMuted = false
    val pendingByType: Map<String, OptionalHolder> = mapOfPairs(
        "self_enter" to OptionalHolder(null),
        "welcome" to OptionalHolder(null),
        "warn" to OptionalHolder(null),
        "intro" to OptionalHolder(null),
        "game_intro" to OptionalHolder(null),
        "pk_notice" to OptionalHolder(null),
        "ai_summary" to OptionalHolder(null)
    )
    val historyMessages: MutableList<CommentMessageItem> = ArrayList()
    var lastMessageTime = 0L

    var room: Room? = null
    var playIndex = 0
    var phase = 0
    var source: RecycleSource? = null
    var timeoutCallback: AObjectS379S0100000_17? = null

    var timeoutTriggered = false
    var hotLevelOk: Boolean? = null
    var chatLimit = -1
    val acceptedTypes: MutableSet<Int> = mutableSetOf()

    fun countPending(): Int {
        return pendingByType.count { it.value.value != null } + historyMessages.size
    }

    fun shouldHold(): Boolean {
        if (phase != 0 || source == RecycleSource.FROM_CONFIG_CHANGE || useFirstMessages) {
            return false
        }
        if (!LivePublicScreenFirstMessagesReleaseSetting.enable()) return false
        hotLevelOk = hotLevelOk ?: run {
            val hotThreshold = LivePublicScreenFirstMessagesReleaseSetting
            .maxHotLevel()
            val decision = room?.decisions
            val hotLevel = decision?.serverFeatures?.get("hot_level")?.toIntOrNull() ?: 0
            hotThreshold < 0 || hotLevel <= hotThreshold
        }
        return hotLevelOk == true && !wasMuted    }

    fun canRelease(): Boolean {
        return !shouldHold() || (isStale() && countPending() == 0)
    }

    fun isTypeFull(s: String): Boolean {
        val monitorRes = typeNames.value.any{it == s}
        if (!monitorRes) {
            return true
        }


        if ("chat" == s) {
            return chatLimit in 0..historyMessages.size
        }

        val pendingView = pendingByType.get(s)
        return pendingView?.value != null
    }

    fun isStale(): Boolean {
        val config =
            DataChannelGlobal.LLILLJJLI.cd0(FirstMessageConfigChannel::class.java) as ScheduleConfig?
                ?: return false

        if (config.durationMs != room?.id ?: 0L) {
            return selfEnterCount >= 1
        }

        val acceptedList = config.messageTypes.filter { types ->
            acceptedTypes.contains(types)
        }

        return liveMessageCount >= acceptedList.size - config.allowedMissing
                && historyCount >= chatLimit
                && selfEnterCount >= 1
                || (config.allowedMissing <= 0 || config.messageTypes.isEmpty())
                && lastMessageTime > 0
                && SystemClock.elapsedRealtime() - lastMessageTime > LivePublicScreenFirstMessagesReleaseSetting
            .messageReceiveTimeout()
    }

    fun interceptModel(b: ChatMessage3): Boolean {
        if (!shouldHold()) {
            return false
        }
        if (isStale()) {
            if (!timeoutTriggered) {
                timeoutTriggered = true
                timeoutCallback?.invoke()
            }
            return false
        }

        val pub = if (b is PublicAreaMessageItem) b else null

        val battleNotice =
            pub?.message is LinkMicBattleNoticeMessage
                    && (pub?.message as LinkMicBattleNoticeMessage).LL

        if (b !is CommentMessageItem) {
            val isLocal = pub != null && pub.message?.isLocalInsertMsg == true
            if (!isLocal && !battleNotice) {
                liveMessageCount++
            }

            when (b) {
                is RoomMessageItem -> {
                    if ((b as PublicAreaMessageItem).isWelcomeMessage()) {
                        holdModel("welcome", b)
                        return true
                    }
                    if ((b.message as RoomMessage).source == 1) {
                        holdModel("warn", b)
                        return true
                    }
                }
                is MemberMessagePresenter -> {
                    if ((b as BadgeShowReceiver).isSelfEnter) {
                        selfEnterCount++
                        return holdModel("self_enter", b)
                    }
                }
                is IntroMessageItem -> return holdModel("intro", b)
                is LiveGameIntroComponent -> return holdModel("game_intro", b)
                is AiSummaryMessage -> return holdModel("ai_summary", b)
                is WhisperMessageItem -> return holdModel("ai_summary", b)
            }
        } else if ((b as PublicAreaMessageItem).message.isHistoryMessage && !isTypeFull("chat")) {
            historyMessages.add(b)
            historyCount++
            lastMessageTime = SystemClock.elapsedRealtime()
            return true
        }

        if (pub?.message is LinkMicBattleNoticeMessage) {
            return holdModel("pk_notice", b)
        }

        return false
    }

    fun getReceiveDelay(): Long {
        if (typeLongIds.value.isEmpty()) {
            return 0L
        }

        // clamp the index to the last configured delay
        val next = ListProtector.get(
            typeLongIds.value,
            if (playIndex > typeLongIds.value.size - 1) typeLongIds.value.size - 1 else playIndex
        )
        return (next as Number).toLong()
    }

    fun holdModel(str: String, nextVal: ChatMessage3): Boolean {
        if (isTypeFull(str)) {
            return false
        }
        StringBuilderHelper.build(StringBuilderHelper.obtain().append("onInterceptModel: add ").append(str))
        lastMessageTime = SystemClock.elapsedRealtime()
        val holder = pendingByType[str]
        if (holder != null) {
            holder.value = nextVal
        }
        return true
    }

    companion object {
        val typeNames: LazyValue<List<String>> = LazyKt2.lazy(AFwS199S0000000_21.`get$arr$`(455))

        val typeIds: LazyValue<List<Int>> = LazyKt2.lazy(AFwS199S0000000_21.`get$arr$`(453))

        val typeLongIds: LazyValue<List<Long>> = LazyKt2.lazy(AFwS199S0000000_21.`get$arr$`(454))
    }
}
