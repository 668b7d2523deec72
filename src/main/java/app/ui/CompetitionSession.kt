/*
 * Declares the contract of a competition session: its biz type, data channel, room and anchor
 * flag, its competition, score and status state, and hooks for link messages, SEI frames, handled
 * messages, abnormal disconnects and lifecycle changes.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS44S0310000_13

interface CompetitionSession {
    val bizType: BizType3
    val dataChannel: DataChannel
    val delegate: MatchWidgetView?
    val isAnchor: Boolean
    val roomInfo: Room?
    val uniqueId: String

    /**
     * Accepts a null biz type and id, unlike setBizType, which requires both.
     */
    fun bindBizType(bizType: BizType3?, uniqueId: String?)

    fun getCompetitionInfo(): CompetitionModel

    fun getCompetitionInfos(): MutableList<CompetitionModel>

    fun getCoordinatorFactory(): CoordinatorFactory

    fun getEnteredStatus(): CompetitionStatus

    fun getScoreInfo(): BattleScoreData

    fun getStatus(): BizTypeHolder?

    fun onAbnormalDisconnect(code: Int, subCode: Int, abnormalDisconnectReason: AbnormalDisconnectReason?)

    fun onLinkMessage(
        users: MutableList<BattleRivalUser>?,
        otherUsers: MutableList<BattleRivalUser>?,
        customLinkMessage: CustomLinkMessage?
    )

    fun onMessage(message: SeiFrameInfo?)

    fun onMessageHandled(message: CompetitionMessage2)

    fun release()

    fun setActive(active: Boolean)

    fun setBizType(bizType: BizType3, uniqueId: String)

    /**
     * Competition id and unique id are set together in one call.
     */
    fun setCompetitionId(competitionId: Long, uniqueId: String)

    fun setEnabled(enabled: Boolean)

    fun setMessageCallback(callback: AwS44S0310000_13)

    fun setRoundId(roundId: Long)

    fun setSessionId(sessionId: Long)

    fun setStatusInfo(competitionAction: CompetitionAction)

    /**
     * Decides from the current status, invite source and state params whether the message should
     * be handled.
     */
    fun shouldHandleMessage(
        competitionStatus: CompetitionStatus,
        inviteSource: InviteSource,
        message: CompetitionMessage2,
        params: CompetitionStateParams
    ): Boolean

    fun updateBizState(bizType: BizType3, bizState: Int)

    fun updateUniqueId(bizType: BizType3, uniqueId: String)

    /**
     * Takes an optional battle info scene alongside the state params.
     */
    fun canHandle(params: CompetitionStateParams, scene: BattleInfoScene?): Boolean

    fun isReady(): Boolean
}
