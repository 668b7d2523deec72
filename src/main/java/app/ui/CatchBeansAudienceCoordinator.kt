/*
 * Drives the audience side of a catch-beans match: leave, finish, send-action and seat requests do
 * nothing here, while incoming state is turned into events on a data channel. Competition state
 * changes become countdown events, and each SEI frame can yield game score updates. A result code
 * produces one cut-short event per match key, and competition end inserts a gift-guide notice into
 * the room's message stream. Most outbound traffic uses the data channel captured at construction,
 * but the cut-short event goes through widget.dataChannel.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent
import com.bytedance.android.live.liveinteract.competition.game.event.GameScoreUpdateChannel
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeAnchorGiftGuide
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeText
import com.bytedance.android.livesdk.sei.MatchGameSeiInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS14S0300100_13

open class CatchBeansAudienceCoordinator(widget: MatchBaseWidget, statusSource: MatchStatusSource) :
    CompetitionCoordinatorBase(widget, statusSource), MatchActionSink {
    /**
     * Captured once at construction; the ?. calls on it below skip their work when the widget
     * supplied null.
     */
    val dataChannel: DataChannel? = widget.provideDataChannel()

    /**
     * Vertical center of the ltv view including its top margin, or -1 when the view is absent.
     */
    private val centerY: Int
        get() {
            val ltv: View? = widget.findViewById(R.id.ltv)
            ltv ?: return -1
            // Layout params that are not MarginLayoutParams count as zero margin. For example,
            // topMargin 20 and height 101 give 20 + 50 = 70, because the division is integer. The
            // value is recomputed on every read, so it follows the current layout.
            val marginTop = (ltv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            return marginTop + (ltv.height / 2)
        }

    /**
     * The audience cannot leave or finish the competition from here: both overrides return without
     * invoking onSuccess or onError, so callers waiting on those callbacks get no reply.
     */
    override fun leaveCompetition(
        competitionId: Long,
        channelId: Long,
        guestId: Long,
        rivalRoomIds: String,
        onSuccess: AwS14S0300100_13,
        onError: AwS575S0100000_13
    ) = Unit

    override fun finishCompetition(
        competitionId: Long,
        onSuccess: AwS372S0200000_13,
        onError: AwS575S0100000_13
    ) = Unit

    override fun onCompetitionEnd(
        competitionInfoResult: CompetitionInfoResult?,
        competitionMessage: CompetitionMessage2?,
        messageSource: InviteSource?
    ) {
        // All three arguments are ignored; the end of a competition only inserts the gift-guide
        // notice built in insertGiftGuideMessage.
        insertGiftGuideMessage()
    }

    override fun onDismiss() {
        super.onDismiss()

        // onEnd here only logs, so dismissing adds a log line after the base class's dismissal
        // work.
        onEnd()
    }

    override fun onEnd() {
        Logger.i(TAG, "dismiss and coordinator = $this")

    }

    override fun postMatchCutShortEvent(result: Int) {
        // One-shot guard keyed by competitionInfo.abInfos: when it reports pending, nothing is
        // posted and the cache is left untouched.
        if (CompetitionModelStatic.isRoomCompetitionPending(competitionInfo.abInfos)) {
            Logger.i(TAG, "post MatchCutShortEvent, had showed, return")
            return
        }
        // The key is marked before the result is examined, so a result matching neither branch
        // still writes the mark even though no event is posted.
        CompetitionModelStatic.roomStateCache.put(
            competitionInfo.abInfos, true
        )

        when (result) {
            // Both branches pass CutShortData with the current centerY (-1 when ltv is missing),
            // the catch-beans match type and a consecutive gift count of 4 under the
            // MatchCutShortEvent key. They differ only in the isWin flag.
            MatchResult5.LOSE.getType() -> {
                Logger.d(TAG, "post MatchCutShortEvent, lose")
                widget.dataChannel?.Py0(
                    MatchCutShortEvent::class.java,
                    CutShortData(
                        centerY,
                        isWin = true,
                        matchType = MatchType.MATCH_TYPE_CATCH_BEANS.getType(),
                        consecutiveGiftCount = 4
                    )
                )
            }
            MatchResult5.WIN.getType() -> {
                Logger.d(TAG, "post MatchCutShortEvent, win")
                widget.dataChannel?.Py0(
                    MatchCutShortEvent::class.java,
                    CutShortData(
                        centerY,
                        isWin = false,
                        matchType = MatchType.MATCH_TYPE_CATCH_BEANS.getType(),
                        consecutiveGiftCount = 4
                    )
                )
            }
            else -> {
                // Any other result code only logs a warning.
                Logger.w(TAG, "postShowCutShortEventByResult, result = $result")
            }
        }
    }

    override fun onCompetitionStateChanged(
        competitionInfoResult: CompetitionInfoResult?,
        competitionMessage: CompetitionMessage2?,
        messageSource: InviteSource?
    ) {
        when (competitionMessage) {
            is CompetitionStartMessage -> {
                // A CompetitionStartMessage carries its own countdown, so its value is used
                // instead of competitionInfoResult.
                val seconds: Long = competitionMessage.countTimeConfig.getSeconds()
                Logger.i(TAG, "remaining countdown seconds = $seconds")

                dataChannel?.nU(
                    CompetitionStateTransitCountdownEvent::class.java,
                    CompetitionStartMessageEvent(
                        msgType = "CompetitionStartMessage",
                        remainTs = seconds
                    )
                )
            }
            else -> {
                // For every other message, including null, the countdown comes from
                // competitionInfoResult. When that result or its countTimeConfig is null, the
                // method returns without sending anything.
                val seconds: Long =
                    competitionInfoResult?.countTimeConfig?.getSeconds() ?: return
                Logger.i(TAG, "remaining countdown seconds = $seconds")

                // The event is labelled CompetitionStartMessage here too, whatever the actual
                // message type was.
                dataChannel?.nU(
                    CompetitionStateTransitCountdownEvent::class.java,
                    CompetitionStartMessageEvent(
                        msgType = "CompetitionStartMessage",
                        remainTs = seconds
                    )
                )
            }
        }
    }

    override fun onReset() {
        // The cross-room state change with code 8 is sent only while FeatureToggle17 is disabled;
        // with the toggle on, reset does nothing.
        if (!FeatureToggle17.isEnabled()) {
            dataChannel?.nU(
                LinkCrossRoomStateChangeEvent::class.java,
                CrossRoomLinkEvent(
                    8,
                    "$TAG , onForceTerminated"
                )
            )
        }
    }

    /**
     * Audience-side no-ops: no request is made and the callbacks are never invoked.
     */
    override fun sendAction(actUserId: Long, effectId: String, onSuccess: Callback?) = Unit

    override fun sendSeatRequest(
        seatAction: Int,
        userId: Long,
        onSuccess: Callback5,
        onError: Callback8
    ) = Unit

    override fun onRoundStateChange(seiInfo: SeiFrameInfo?) {
        Logger.i(TAG, "updateAudienceInfoFromSEI" + seiInfo?.timestamp)
        // A null frame is ignored. The in-progress update and the final score are checked
        // independently, so a frame carrying both yields two score events, update first.
        seiInfo?.let { frame ->
            if (frame.seiStruct?.matchGameUpdateInfo != null) {
                val matchGameUpdateInfo: MatchGameSeiInfo? = frame.seiStruct?.matchGameUpdateInfo
                val liveLinkMicId = matchGameUpdateInfo?.linkMicId

                val multiHost: MultiHostService =
                    ServiceLocator7.getMultiHostService()
                // The room owner id falls back to 0L when no room is registered, and the rival
                // user is looked up with that id.
                val room =
                    DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                val rivalUser: RivalUser? =
                    multiHost.getRivalUser(room?.getOwner()?.id ?: 0L)
                // True when the SEI link-mic id equals the rival user's link-mic id; if both are
                // null they also compare equal.
                val isHostLinkMic: Boolean = (liveLinkMicId == rivalUser?.linkMicId)

                // Example: score 35 with matching ids gives hostScore 35 and rivalScore -10000,
                // while non-matching ids give hostScore -10000 and rivalScore 35. Both add-score
                // flags stay false for in-progress updates.
                val usAddScore = !isHostLinkMic
                // A missing score becomes 0 and a missing createTime becomes 0L.
                val score = matchGameUpdateInfo?.score?.toInt() ?: 0
                val scoreData = GameScoreUpdateData(
                    MatchType.MATCH_TYPE_CATCH_BEANS,
                    hostScore = if (usAddScore) -10000 else score,
                    usAddScore = false,
                    rivalScore = if (usAddScore) score else -10000,
                    rivalAddScore = false,
                    effect = null,
                    updateTimeStap = matchGameUpdateInfo?.createTime?.toLong() ?: 0L
                )
                Logger.i(TAG, "updateAudienceInfoFromSEI, gameScore update, score=$scoreData")
                dataChannel?.nU(GameScoreUpdateChannel::class.java, scoreData)
            }

            if (frame.seiStruct?.matchGameFinalScore != null) {
                val matchGameFinalScore: MatchGameSeiInfo? =
                    frame.seiStruct?.matchGameFinalScore
                val liveLinkMicId = matchGameFinalScore?.linkMicId
                val multiHost: MultiHostService =
                    ServiceLocator7.getMultiHostService()
                val room =
                    DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                val rivalUser: RivalUser? =
                    multiHost.getRivalUser(room?.getOwner()?.id ?: 0L)
                val isHostLinkMic: Boolean = (liveLinkMicId == rivalUser?.linkMicId)

                // Side selection matches the update above, but here the side that receives the
                // score also gets its add-score flag set. For example, matching ids with score 35
                // give hostScore 35, usAddScore true, rivalScore -10000 and rivalAddScore false.
                val usAddScore = isHostLinkMic
                val score = matchGameFinalScore?.score?.toInt() ?: 0
                val scoreData = GameScoreUpdateData(
                    MatchType.MATCH_TYPE_CATCH_BEANS,
                    hostScore = if (usAddScore) score else -10000,
                    usAddScore = usAddScore,
                    rivalScore = if (usAddScore) -10000 else score,
                    rivalAddScore = !usAddScore,
                    effect = null,
                    updateTimeStap = matchGameFinalScore?.createTime?.toLong() ?: 0L
                )
                Logger.i(TAG, "updateAudienceInfoFromSEI, gameScore update, score=$scoreData")
                dataChannel?.nU(GameScoreUpdateChannel::class.java, scoreData)
            }
        }
    }

    override fun insertGiftGuideMessage() {
        val battleNoticeAnchorGiftGuide = BattleNoticeAnchorGiftGuide()
        battleNoticeAnchorGiftGuide.content = BattleNoticeText().apply {
            text = DisplayUtils3.getStringResource(R.string.urh)
        }
        // Builds a notice of type 3 with the gift-guide text and showMsg set, then inserts it
        // through the IMessageManager fetched from the data channel. If the channel or the manager
        // is absent, the message is built and dropped.
        LinkMicBattleNoticeMessage().apply {
            baseMessage = CommonMessageData().apply {
                // The room id falls back to 0 when no room is available.
                roomId = (dataChannel.getRoom())?.id ?: 0
                showMsg = true
            }
            noticeType = 3
            anchorGiftGuide = battleNoticeAnchorGiftGuide
            LL = true
        }.run {
            (dataChannel?.cd0(
                MessageManagerKey::class.java
            ) as IMessageManager?)?.insertMessage(this)
        }
    }

    companion object {
        private const val TAG = "CatchBeansPlayingCoordinatorAudience"
    }
}
