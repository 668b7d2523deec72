/*
 * Holds the client-side state of one live battle or co-host match for a room and exposes it
 * through the BattleRoomContract and MatchLayoutEvent interfaces. Many fields are plain values
 * that setters write and getters return unchanged. A few getters fill their value lazily from the
 * room held in DataChannelGlobal or from the live match helper, and cache the result.
 * updateBattleSetting is the main way a battle setting arrives: it derives the battle id, match
 * type, gift metadata and gameplay option, and copies several of them into the shared
 * BattleResultHolder model. Team data is held in a MutableLiveData so observers receive list
 * replacements.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.android.livesdk.model.message.battle.BattleSetting
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmies
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.AnchorMatchSettings
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleBaseUserInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleFeatureFlags
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta
import com.bytedance.android.livesdkapi.depend.model.live.match.HighScoreControlCfg
import com.bytedance.android.livesdkapi.depend.model.live.match.IceShowdownInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchPunishEffectInfo
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.UUID

internal class LiveMatchModel(
    val createdSource: InviteSource,
    val isAnchor: Boolean,
    val room: Room?,
) : BattleRoomContract, MatchLayoutEvent {

    /**
     * Runs once per instance, so the log marks each creation of a model together with its source
     * and role.
     */
    init {
        LiveLogger.info(
            "LiveMatchModel",
            "LiveMatchModel init/reset source = $createdSource is anchor = $isAnchor"
        )
        UUID.randomUUID().toString()
    }

    private var currentMatchType = MatchType.UNKNOWN
    private var liveTitleText = ""
    /**
     * A LinkedHashMap, so iterating the settings keeps insertion order.
     */
    private var anchorMatchSettingsMap: Map<Long, AnchorMatchSettings> = LinkedHashMap()
    var battleTypeMapper = BattleTypeMapper()
    private val userIdMap: Map<Long, Long> = HashMap()
    val userLockCache = SimpleCache<Long, Boolean>()

    /**
     * Falls back to 0 when there is no room or the room has no owner, and then matches no real
     * member in findOpponentScore.
     */
    private val ownerId = room?.owner?.id ?: 0L

    /**
     * Starts with an empty list rather than null, although the readers below still handle a null
     * value.
     */
    private val teams = MutableLiveData<List<LiveMatchTeam>>(ArrayList())
    private var cachedMatchUsers: List<MatchUser> = ArrayList()
    val matchUpdater = MatchModelUpdater(this)
    /**
     * Starts at 1 until setMatchVersion replaces it.
     */
    private var matchVersion = 1

    private var battleId = 0L
    private var battleStarted = false
    /**
     * Read back by isFinished. setGiftOnlyFlagLimit also writes it into the shared
     * BattleResultHolder model.
     */
    private var giftOnlyFlagLimit = false
    private var battleSetting: BattleSetting? = null
    private var highScoreControlCfg: HighScoreControlCfg? = null
    /**
     * 0 means the id has not been loaded yet; see getChannelId.
     */
    private var channelId = 0L
    /**
     * 0 means not yet resolved; see getAnchorUserId.
     */
    private var anchorUserId = 0L
    private var matchUserIds: List<Long>? = null
    private var leadUser: TeamUsersInfo? = null
    var giftModes: List<GiftMode>? = null
    private var giftMode: GiftMode? = null
    private var gameplayOption = 0
    private var battleUserInfo: BattleUserInfo? = null
    private var battleActive = false
    private var spectatorEnabled = false
    var contentVisible = false
    var singlePkType = 0
    private var elapsedTime = 0L
    private var localTime = 0L
    private var pauseTime = 0L
    private var remainingTime = 0L
    private var serverTime = 0L
    private var startTime2 = 0L
    private var teamUsersInfoList: List<TeamUsersInfo>? = null
    private var comboInfoMap: Map<Long, BattleComboInfo>? = null
    private var battleTeamResult: BattleTeamResult? = null
    var teamResultMap: Map<Long, BattleTeamResult>? = null
    private var teamArmiesList: List<BattleTeamUserArmies>? = null
    /**
     * Set only by markBattleEnded and reported by isRoundLocked.
     */
    private var battleEnded = false
    var avatarView = false
    var highScoreEnabled = false
    private var matchTypeValue: MatchType? = null
    private var userArmiesMap: Map<Long, BattleUserArmies>? = null
    private var armiesList: List<BattleTeamUserArmies>? = null
    private var abrReady = false
    /**
     * Written by setGiftId, setGiftOnlyGift and setGiftModeMeta, so the last of these calls
     * decides the value.
     */
    private var giftId = 0L
    /**
     * Set only through setGiftOnlyGift. When it is present, getDefaultGiftMode prefers it to a
     * lookup by giftId.
     */
    private var giftModeOverride: GiftMode? = null
    private var giftModeMeta: GiftModeMeta? = null
    /**
     * Becomes true through startMatch and is reported by isReady.
     */
    private var readyFlag = false
    /**
     * Becomes true through resetGiftMode and is reported by isAutoMatch.
     */
    private var finishedFlag = false
    private var featureFlags: BattleFeatureFlags? = null
    private var matchStartId = 0L
    private var elapsedTimeStart = 0L
    private var punishLevel = 0
    private var endTime = 0L
    private var specActStatus = false
    private var punished = false
    private var enigmaSetting: EnigmaBattleSetting? = null
    private var opponentScore = 0L
    private var mainScoreValue = 0L
    private var playbookFilter = false
    var iceShowdownInfo: IceShowdownInfo? = null
    var battleEffectInfos: BattleEffectInfos? = null
    private var cohostGuideInfo: CohostContentGuideInfo? = null
    var onFeedScroll: (() -> Unit)? = null
    var battleResult: BattleResult? = null
    private var bufferIndex: Long? = null
    private var punishEffect: MatchPunishEffectInfo.EffectStruct? = null

    override fun getLocalTime(): Long {
        return localTime
    }

    override fun getPauseTime(): Long {
        return pauseTime
    }

    override fun getServerTime(): Long {
        return serverTime
    }

    override fun getStartTime2(): Long {
        return startTime2
    }

    override fun getElapsedTime(): Long {
        return elapsedTime
    }

    override fun getRemainingTime(): Long {
        return remainingTime
    }

    override fun getMatchUserIds(): List<Long>? {
        return matchUserIds
    }

    override fun getCurrentMatchType(): MatchType {
        return currentMatchType
    }

    override fun isInBattle(): Boolean {
        return battleActive
    }

    override fun getFeatureFlags(): BattleFeatureFlags? {
        return featureFlags
    }

    override fun getAnchorMatchSettingsMap(): Map<Long, AnchorMatchSettings> {
        return anchorMatchSettingsMap
    }

    override fun getMatchStartId(): Long {
        return matchStartId
    }

    override fun getBufferIndex(): Long? {
        return bufferIndex
    }

    override fun getBattleSetting(): BattleSetting? {
        return battleSetting
    }

    override fun getEndTime(): Long {
        return endTime
    }

    override fun isPlaybookFilter(): Boolean {
        return playbookFilter
    }

    override fun getTeamResult(): BattleTeamResult? {
        return battleTeamResult
    }

    override fun getMainScoreValue(): Long {
        return mainScoreValue
    }

    /**
     * Returns the gift-only limit flag that setGiftOnlyFlagLimit stored.
     */
    override fun isFinished(): Boolean {
        return giftOnlyFlagLimit
    }

    override fun getUserArmies(): List<BattleTeamUserArmies>? {
        return teamArmiesList
    }

    override fun getBattleUserInfo(): BattleUserInfo? {
        // If the stored info lacks a positive user id, builds one from the room owner in
        // DataChannelGlobal, using the formatted display and secondary names, the avatar
        // thumbnail, and zeros for the last two fields. If there is no owner, the stored value,
        // possibly null, is returned unchanged.
        val battleUserInfo1 = battleUserInfo
        val userId = battleUserInfo1?.user?.userId
        if (userId == null || userId <= 0L) {
            val user =
                (DataChannelGlobal.get(RoomSetting::class.java) as Room?)?.owner
            if (user != null) {
                val baseInfo = BattleBaseUserInfo(
                    user.id,
                    UserNameFormatter.getDisplayName(user),
                    UserNameFormatter.getSecondaryName(user),
                    user.avatarThumb,
                    0L,
                    0
                )
                // Cached here so later calls skip the lookup while the id stays positive.
                battleUserInfo = BattleUserInfo(baseInfo)
            }
        }
        return battleUserInfo
    }

    override fun markBattleEnded() {
        battleEnded = true
    }

    override fun getMatchVersion(): Int {
        return matchVersion
    }

    override fun getEnigmaSetting(): EnigmaBattleSetting? {
        return enigmaSetting
    }

    override fun getPunishLevel(): Int {
        return punishLevel
    }

    override fun getLiveTitle(): String {
        return liveTitleText
    }

    override fun getMatchTypeValue(): MatchType? {
        return matchTypeValue
    }

    override fun isSpectatorEnabled(): Boolean {
        return spectatorEnabled
    }

    override fun getComboInfoMap(): Map<Long, BattleComboInfo>? {
        return comboInfoMap
    }

    override fun getPunishEffect(): MatchPunishEffectInfo.EffectStruct? {
        return punishEffect
    }

    override fun getTeamUsersInfoList(): List<TeamUsersInfo>? {
        return teamUsersInfoList
    }

    /**
     * Reflects markBattleEnded. No method in this class sets it back to false.
     */
    override fun isRoundLocked(): Boolean {
        return battleEnded
    }

    /**
     * Null when the team list is empty or unset.
     */
    override fun getFirstTeam(): LiveMatchTeam? {
        return teams.value?.firstOrNull()
    }

    override fun getOpponentScore(): Long {
        return opponentScore
    }

    override fun isBattleStarted(): Boolean {
        return battleStarted
    }

    override fun getTeamTeamsLiveData(): MutableLiveData<List<LiveMatchTeam>> {
        return teams
    }

    override fun getAnchorUserId(): Long {
        // Resolved lazily and only for individual or 1v1 matches. It therefore depends on
        // updateBattleSetting having set the match type first. If the room owner is missing, the
        // value stays 0 and the lookup runs again on the next call.
        if (anchorUserId == 0L) {
            val matchType = currentMatchType
            // For example, with type MATCH_TYPE_1V1 and a room owner id of 42, the first call
            // stores and returns 42. For other types it returns 0 until a non-zero id is stored
            // some other way.
            if (matchType == MatchType.MATCH_TYPE_INDIVIDUAL || matchType == MatchType.MATCH_TYPE_1V1) {
                anchorUserId =
                    (DataChannelGlobal.get(RoomSetting::class.java) as Room?)?.owner?.id
                        ?: anchorUserId
            }
        }
        return anchorUserId
    }

    override fun getBattleId(): Long {
        return battleId
    }

    override fun getLeadUser(): TeamUsersInfo? {
        return leadUser
    }

    override fun getHighScoreControlCfg(): HighScoreControlCfg? {
        return highScoreControlCfg
    }

    override fun isSpectatorMode(): Boolean {
        return specActStatus
    }

    override fun getChannelId(): Long {
        // Loaded on first use from the live match helper's channel info. If that also reports 0,
        // every call asks again.
        if (channelId == 0L) {
            channelId = LiveInteractServices.getLiveMatchHelper().getChannelInfo().channelId
        }
        return channelId
    }

    override fun getArmiesList(): List<BattleTeamUserArmies>? {
        return armiesList
    }

    override fun isPunished(): Boolean {
        return punished
    }

    override fun getElapsedTimeStart(): Long {
        return elapsedTimeStart
    }

    override fun getUserIdMap(): Map<Long, Long> {
        return userIdMap
    }

    override fun getUserArmiesMap(): Map<Long, BattleUserArmies>? {
        return userArmiesMap
    }

    override fun getCohostGuideInfo(): CohostContentGuideInfo? {
        return cohostGuideInfo
    }

    // Value of the room owner's entry in the anchor's team
    fun findOpponentScore(): Long {
        // Scans the teams for the one whose teamId equals getAnchorUserId, which may itself
        // trigger the room lookup, and returns the joinTime of the member whose userId is ownerId.
        // The scan stops at the first hit. It returns 0 when the list is null, a matching team has
        // no members, or the owner is absent.
        val teamList = teams.value
        if (teamList != null) {
            for (ss in teamList) {
                if (getAnchorUserId() == ss.teamId) {
                    val members = ss.members
                    if (members != null) {
                        for (v in members) {
                            if (v.userId == ownerId) {
                                return v.joinTime
                            }
                        }
                    }
                }
            }
        }
        return 0L
    }

    fun getMatchUsers(): List<MatchUser> {
        // Prefers the live rival list from the multi-host service and falls back to
        // cachedMatchUsers only when that list is empty.
        val rivalUsers = LiveInteractServices.getMultiHostService().getRivalUsers()
        return if (rivalUsers.isEmpty()) cachedMatchUsers else rivalUsers
    }

    fun findBattleTeam(): LiveMatchTeam? {
        // Picks the team keyed by the anchor id and otherwise the first team, so it returns null
        // only when there are no teams.
        val firstValue = teams.value?.firstOrNull { v -> v.teamId == getAnchorUserId() }
            ?: teams.value?.firstOrNull()
        return firstValue
    }

    // In a two-user match, the id of the user who is not the current user
    fun getRivalUserId(): Long {
        // For example, with cached users 5 and 9 and current user 5, the result is 9. With any
        // count other than 2, no signed-in user, or both entries equal to the current user, the
        // result is 0.
        val currentUserId = UserService.getInstance().user()?.currentUserId ?: 0L
        if (cachedMatchUsers.size == 2 && currentUserId != 0L) {
            for (matchUser in cachedMatchUsers) {
                val userId = matchUser.userId
                if (currentUserId != userId) {
                    return userId
                }
            }
        }
        return 0L
    }

    override fun getGiftId(): Long {
        return giftId
    }

    override fun isGiftEnabled(): Boolean {
        // True only when a current gift mode exists and its giftId is non-zero.
        val giftId = giftMode?.giftId
        return giftId != null && giftMode?.giftId != 0L
    }

    override fun isMatchActive(): Boolean {
        // Same test as isGiftEnabled, but applied to giftModeMeta, which updateBattleSetting and
        // setGiftModeMeta set.
        val giftId = giftModeMeta?.giftId
        return giftId != null && giftModeMeta?.giftId != 0L
    }

    override fun resetGiftMode() {
        finishedFlag = true
    }

    override fun isAbrReady(): Boolean {
        return abrReady
    }

    override fun isReady(): Boolean {
        return readyFlag
    }

    override fun startMatch() {
        readyFlag = true
    }

    override fun getCurrentGiftMode(): GiftMode? {
        return giftMode
    }

    override fun getDefaultGiftMode(): GiftMode? {
        // The override from setGiftOnlyGift wins. Otherwise a non-zero giftId is looked up through
        // BattleResultHolder, and a giftId of 0 gives null. For example, after setGiftModeMeta
        // with gift 7 and no override, the result is findGiftMode(7).
        return this.giftModeOverride ?: this.giftId.takeIf { it != 0L }
            ?.let { giftId -> BattleResultHolder.findGiftMode(giftId) }
    }

    override fun getGameplayOption(): Int {
        return gameplayOption
    }

    override fun getGiftModeMeta(): GiftModeMeta? {
        return giftModeMeta
    }

    override fun isAutoMatch(): Boolean {
        return finishedFlag
    }

    override fun setElapsedTime(l: Long) {
        elapsedTime = l
    }

    override fun setUserArmiesMap(map: Map<Long, BattleUserArmies>?) {
        userArmiesMap = map
    }

    override fun setSpecActStatus(z: Boolean) {
        specActStatus = z
    }

    override fun setMatchVersion(i: Int) {
        matchVersion = i
    }

    override fun setPunished(z: Boolean) {
        punished = z
    }

    override fun setEndTime(l: Long) {
        endTime = l
    }

    override fun setGiftOnlyFlagLimit(z: Boolean) {
        giftOnlyFlagLimit = z
        // Mirrored so that the shared battle model and this instance report the same flag.
        BattleResultHolder.battleModel.giftOnlyFlagLimit = z
    }

    override fun setOpponentScore(l: Long) {
        opponentScore = l
    }

    override fun setElapsedTimeStart(l: Long) {
        elapsedTimeStart = l
    }

    override fun setMainScoreValue(l: Long) {
        mainScoreValue = l
    }

    override fun setPunishLevel(i: Int) {
        punishLevel = i
    }

    override fun setTeamArmies(list: List<BattleTeamUserArmies>?) {
        armiesList = list
    }

    fun setBattleId(l: Long) {
        LiveLogger.debug("LiveMatchModel", "Set battle Id $l")
        // The channel info is updated before the local field, so both hold the same battle id once
        // the call returns.
        LiveInteractServices.getLiveMatchHelper().getChannelInfo().setBattleId(l)
        battleId = l
    }

    /**
     * A null setting resets battleId and giftId to 0 and gameplayOption to 0, and the match type
     * becomes whatever the mapper returns for a null battle type.
     */
    fun updateBattleSetting(setting: BattleSetting?) {
        battleSetting = setting
        setBattleId(setting?.battleId ?: 0L)
        // getAnchorUserId resolves only after this type is individual or 1v1, so this step gates
        // that lookup.
        currentMatchType = battleTypeMapper.toMatchType(setting?.battleType)
        // Also overwrites giftId from the metadata, replacing any value an earlier setGiftOnlyGift
        // stored, though the override itself is kept.
        setGiftModeMeta(setting?.giftModeMeta)
        val holderModel = BattleResultHolder.battleModel
        holderModel.updateBattleSetting(setting)
        // The shared holder receives the setting, the mapped type and the metadata, so code
        // reading BattleResultHolder sees the same battle.
        BattleResultHolder.matchType = currentMatchType
        holderModel.setGiftModeMeta(setting?.giftModeMeta)
        gameplayOption = setting?.gameplayOption ?: 0
        // The current gift mode is rebuilt from the new metadata on every call, so isGiftEnabled
        // follows the latest setting.
        giftMode = GiftModeConverter.toGiftMode(setting?.giftModeMeta)
    }

    override fun setAbrReady(z: Boolean) {
        abrReady = z
    }

    override fun setGiftId(l: Long) {
        giftId = l
    }

    override fun setGiftOnlyGift(mode: GiftMode?) {
        LiveLogger.debug("LiveMatchModel", "setGiftOnlyGift, giftMode = $mode")
        // A null mode clears giftId to 0 and removes the override.
        giftId = mode?.giftId ?: 0L
        giftModeOverride = mode
    }

    override fun setGiftModeMeta(meta: GiftModeMeta?) {
        giftModeMeta = meta
        // A missing metadata object or missing gift id gives 0, which is also logged.
        val giftId = meta?.giftId ?: 0L
        this.giftId = giftId
        if (giftId == 0L) {
            LiveLogger.debug("LiveMatchModel giftOnly updater = ", "giftOnlyEmpty")
        }
    }

    override fun reset() {
    }

    override fun onRoomIdChanged(l: Long) {
    }

    /**
     * Equality uses only the three constructor values, so two models for the same source, role and
     * room compare equal whatever their battle state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveMatchModel) return false
        if (createdSource != other.createdSource) return false
        if (isAnchor != other.isAnchor) return false
        if (room != other.room) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three values as equals with the usual multiplier of 31. A null room
        // contributes 0.
        var result = createdSource.hashCode()
        result = result * 31 + isAnchor.hashCode()
        return result * 31 + (room?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "LiveMatchModel(createdSource=$createdSource, isAnchor=$isAnchor, room=$room)"
    }
}
