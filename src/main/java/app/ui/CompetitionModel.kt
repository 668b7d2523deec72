/*
 * Holds the mutable state of one competition session for a room: entry state such as the
 * competition id, inviter and owner team, then the linked host lists, teams and per-team scores,
 * and timing data in bizState. List and map changes go through the attached
 * CompetitionModelUpdater. resetModel returns the session to empty and also resets the tracking
 * and take-stage sub-models. Status changes go through updateCompetitionState so that each one is
 * also published. Equality uses only the three constructor values, so models for the same source,
 * role and room compare equal whatever their state.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo
import com.bytedance.android.live.liveinteract.linkroom.CoHostEnableConditionChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.UUID

/**
 *  对战状态信息
 */
class CompetitionModel(
    val createdSource: InviteSource,
    val isAnchor: Boolean,
    val room: Room?
) : MatchLayoutEvent {
    /**
     * Asks the match helper's competition service for the id on every call instead of caching it,
     * so the result follows that service.
     */
    companion object {
        //  自带一个channelID
        fun getChannelId(): Long {
            return LiveServiceLocator.getLiveMatchHelper().competitionExternalService.getChannelId()
        }
    }

    init {
        LiveLogger.log(
            "CompetitionModel",
            "CompetitionModel init/reset source = $createdSource is anchor = $isAnchor"
        )
    }
    //====================进入的状态===================================================================
    var currentCompetitionId: Long = 0
    var inviterUid: Long = 0
    var ownerTeamId: Long = 0 // 房主所在队伍的id
    /**
     * Read by SeiValidator.isValidForPunish when a start message arrives in the playing state; it
     * stays null until assigned.
     */
    var stageState: SeiFrameInfo? =
        null

    var pendingAction: OperationPlatformItem? = null
    var lastStartTime: Long = 0
    var hasStarted: Boolean = false
    var isPunishPending: Boolean = false
    var contentGuideInfo: CohostContentGuideInfo? = null
    var onFinishCallback: (() -> Unit)? = null
    var pendingRequest: CohostSettings? = null
    var isInvitationSent: Boolean = false
    var isReady: Boolean = false
    /**
     * Built while this model is still being constructed; the updater only stores the reference, so
     * fields declared below are not read here.
     */
    val updater = CompetitionModelUpdater(this)

    //====================进入的状态===================================================================
    //====================全局的标志位===================================================================
    val uuid: String = UUID.randomUUID().toString()
    /**
     * Set once at construction and 0 when room is null; the updater compares member uids with it
     * to find and place the owner's team.
     */
    val ownerUserId: Long = room?.ownerUserId ?: 0
    var linkedHostList: List<MatchUser> = mutableListOf() // 房主和房主的连麦用户列表
    var linkedHostListSortedByUid: List<MatchUser> = mutableListOf() // 按uid排序后的房主和房主的连麦用户列表
    var bizType: CompetitionBizType = CompetitionBizType.UNKNOWN // 当前对战场景类型
    /**
     * Created while bizType is still UNKNOWN; setBizType keeps compeBizType in step afterwards,
     * and resetModel zeroes its timing fields.
     */
    val bizState: CompetitionCountTimeConfig = CompetitionCountTimeConfig(bizType) // 对战业务相关状态(时间相关的)
    var teams: MutableList<CompetitionTeam> = mutableListOf() // 参与对战的队伍列表
    /**
     * competitions, competitionsById and competitionsByUid hold the same score entries three ways,
     * and CompetitionModelUpdater.updateCompetitions fills them together; byUid maps each member
     * uid to its team's entry.
     */
    var competitions: MutableList<TeamScoreInfo> = mutableListOf() // 参与对战的队伍列表
    var competitionsById: MutableMap<Long, TeamScoreInfo> =
        HashMap() // 参与对战的队伍列表(通过id设置的map)
    var competitionsByUid: MutableMap<Long, TeamScoreInfo> =
        HashMap() // 参与对战的队伍列表(通过Uid设置的map)
    var userStates: Map<Long, GiftPermission> = emptyMap() // 用户状态信息
    var abInfoMap: Map<Long, CompetitionABInfo> = emptyMap()
    var result: CompetitionResult = CompetitionResult.UNKNOWN // 对战结果
    /**
     * Other code reads this, but changes it only through updateCompetitionState, which also
     * publishes the change.
     */
    var competitionState: CompetitionStatus = CompetitionStatus.NONE // 比赛状态
        private set
    //====================全局的标志位===================================================================
    val engineMode: CompetitionModelStatic = CompetitionModelStatic
    val trackingModel = CompetitionTrackingModel(this)
    val takeStageModel = TakeStageModel(this)
    val takeStageTrackingModel: GuestSlotState = GuestSlotState(this)
    val eventRegistry: UserIdList = UserIdList()

    /**
     * Assigns new empty collections instead of clearing the old ones, sets status NONE and zeroes
     * the bizState timing fields. It leaves uuid, the constructor values, both linked host lists,
     * stageState and flags such as hasStarted, isReady and isInvitationSent unchanged.
     */
    fun resetModel(source: String) {
        LiveLogger.log("CompetitionModel", "resetModel, source=$source")
        LiveLogger.log("CompetitionModel", "resetEngineModel, source=$source")
        setBizType(CompetitionBizType.UNKNOWN)
        updateCompetitionState(CompetitionStatus.NONE)
        currentCompetitionId = 0
        inviterUid = 0
        teams = mutableListOf()
        ownerTeamId = 0
        competitions = mutableListOf()
        competitionsById = mutableMapOf()
        competitionsByUid = mutableMapOf()
        userStates = emptyMap()
        result = CompetitionResult.UNKNOWN
        pendingAction = null
        // Biz模块数据重置
        bizState.run {
            compeBizType = CompetitionBizType.UNKNOWN
            playingStartTime = 0
            playingDuration = 0
            playingEndTime = 0
            playingExtraDuration = 0
            playingPlannedEndTime = 0
            playingFinalCallDuration = 0
            alarmClockDuration = 0
            punishStartTime = 0
            punishPlannedEndTime = 0
            punishDuration = 0
        }
        lastStartTime = 0
        pendingRequest = null
        trackingModel.resetModel(source)
        LiveLogger.log("CompetitionModel", "resetBizModel, source=$source")
        takeStageModel.resetModel(source)
        takeStageTrackingModel.resetModel(source)
    }

    /**
     * Publishes on every call, even when the status does not change, so listeners can get repeated
     * values.
     */
    fun updateCompetitionState(state: CompetitionStatus) {
        competitionState = state
        // 发布竞技状态变化
        DataChannelGlobal.LLILLJJLI.bG2(
            CoHostEnableConditionChangeEvent::class.java,
            CoHostEnableConditionChangeState(state.isInProcess) // 是否正在对战
        )
    }

    /**
     * Writes the field and bizState.compeBizType together, so after a call the two never differ.
     */
    fun setBizType(bizType1: CompetitionBizType) {
        this.bizType = bizType1
        bizState.compeBizType = bizType1
        LiveLogger.log("CompetitionModel", "update bizType value=$bizType1")
    }

    /**
     * Compares only createdSource, isAnchor and room and ignores the competition id, teams and
     * uuid; hashCode uses the same three values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionModel) return false
        if (createdSource != other.createdSource) return false
        if (isAnchor != other.isAnchor) return false
        if (room != other.room) return false
        return true
    }

    override fun hashCode(): Int {
        var result = createdSource.hashCode()
        result = 31 * result + isAnchor.hashCode()
        result = 31 * result + (room?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes uuid so that instances with equal constructor values can be told apart in logs.
     */
    override fun toString(): String {
        return buildString {
            append("CompetitionModel(")
            append("uuid='$uuid', ")
            append("createdSource=$createdSource, ")
            append("bizType=$bizType, ")
            append("currentCompetitionId=$currentCompetitionId, ")
            append("result=$result")
            append(")")
        }
    }
}
