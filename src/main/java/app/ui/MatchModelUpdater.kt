/*
 * Keeps a LiveMatchModel in step with battle data. setUpTeamUserInfo builds team rosters from a
 * battle info response and/or a battle message, passes each team to setTeamWithTeamId, then calls
 * sortTeams, and stores settings, flags and the channel on the model. Later score pushes go
 * through applyTeamResults, updateTeamScore and updateUserScore, which edit the MatchScoreItem
 * objects inside matchModel.matchTeams in place. Because in-place edits keep the same list
 * reference, notifyMatchTeamsChanged assigns the list back to itself to signal a change; only
 * applyTeamResults does that on its own. updateUserList prunes teams or members when hosts leave,
 * and reset clears per-battle state, including the shared BattleIdDefaults.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchProgressBarInverseSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSortByMicPosSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomPerfOptSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Collections

/**
 * app.ui：对局数据模型的更新逻辑。
 */
class MatchModelUpdater(val matchModel: LiveMatchModel) {

    /**
     * Clears per-battle fields on the model and also the process-wide BattleIdDefaults, so a later
     * battle does not see the old battle id or result snapshot; matchTeams is left alone here, and
     * clearTeams handles that.
     */
    fun reset() {
        matchModel.setAnchorInfo(null)
        matchModel.battleStartTime = 0L
        matchModel.matchHistory = MatchHistory()
        matchModel.teamResultHolder = null
        matchModel.battleInfoCache = null
        BattleIdDefaults.defaultBattleId = 0L
        BattleIdDefaults.resultHolder.setResultSnapshot(null)
    }

    fun clearTeams() {
        Logger20.d("MatchModelUpdater", "clearTeams: ")
        // Empties the existing list in place and sends no notification, so call
        // notifyMatchTeamsChanged afterwards if observers must see the change; does nothing when
        // value is null.
        matchModel.matchTeams.value?.clear()
    }

    fun notifyMatchTeamsChanged() {
        // Assigning the same list back to value is the only way the in-place edits made elsewhere
        // in this class get signalled, because the list reference itself never changes.
        matchModel.matchTeams.value = matchModel.matchTeams.value
        Logger20.d(
            "MatchModelUpdater",
            "notifyMatchTeamsChanged, matchModel.matchTeams.value = ${matchModel.matchTeams.value?.size}"
        )
    }

    /**
     * Reorders matchTeams in place to follow host seat order and sends no notification. The seat
     * source depends on LiveMatchSortByMicPosSetting, and an empty result from the service falls
     * back to matchModel.hostMicPosList.
     */
    fun sortTeams() {
        if (LiveMatchProgressBarInverseSetting.getValue()) {
            val matchTeam = matchModel.matchTeams.value ?: return
            val hostMicPosList2 = if (LiveMatchSortByMicPosSetting.getValue()) {
                ServiceLocator7.getMultiHostService().getMicPosSortedUsers()
            } else {
                ServiceLocator7.getMultiHostService().getSeatedUsers(true)
            }.let { matchActiveUserInfoList ->
                matchActiveUserInfoList.ifEmpty { matchModel.hostMicPosList }
            }
            Logger20.i(
                "MatchModelUpdater",
                "matchTeam.size = ${matchTeam.size}; hostMicPosList.size = ${hostMicPosList2.size}"
            )
            // When the team count differs from the host count (for example 2 teams holding 4
            // hosts), only the team containing the first host is moved to index 0. When the counts
            // match, position i gets the team whose teamId equals host i's userId.
            if (matchTeam.size != hostMicPosList2.size) {
                val firstOrNull = ListUtils.firstOrNull(hostMicPosList2) ?: return
                // Move the team of the first host to the front
                matchTeam.forEachIndexed { index, matchScoreItem ->
                    if (matchScoreItem.members?.any { it.userId == firstOrNull.userId } == true) {
                        if (index > 0) {
                            Collections.swap(matchTeam, 0, index)
                        }
                        // Ends sortTeams at the first team containing the first host; teams with
                        // null members never match.
                        return
                    }
                }
            } else {
                // Example: hosts [A,B,C] and teams [B,C,A]. At i=0, A is found at 2, so they swap,
                // giving [A,C,B]; at i=1, B is at 2, giving [A,B,C]; at i=2 nothing moves. A team
                // whose id matches no host gives -1 and stays where it is.
                hostMicPosList2.forEachIndexed { index, matchActiveUserInfo ->
                    val indexOfFirst = matchTeam.indexOfFirst { it.teamId == matchActiveUserInfo.userId }
                    if (indexOfFirst != index && indexOfFirst >= 0) {
                        Collections.swap(matchTeam, index, indexOfFirst)
                    }
                }
            }
        } else if ((matchModel.matchTeams.value?.size ?: 0) > 2) {
            val matchTeam2 = matchModel.matchTeams.value ?: return
            var seatedUsers = if (LiveMatchSortByMicPosSetting.getValue()) {
                ServiceLocator7.getMultiHostService().getMicPosSortedUsers()
            } else {
                ServiceLocator7.getMultiHostService().getSeatedUsers(true)
            }
            if (seatedUsers.isEmpty()) {
                seatedUsers = matchModel.hostMicPosList
            }
            // Alignment runs only when every team has exactly one seated host to match against.
            if (matchTeam2.size != seatedUsers.size) return
            // Both loops start at 1, so the team at index 0 never moves and only positions 1
            // onward are aligned with seat order.
            for (i in 1..matchTeam2.lastIndex) {
                val matchScoreItem2 = matchTeam2[i]
                val j = 1..seatedUsers.lastIndex
                for (i2 in j) {
                    if (seatedUsers[i2].userId == matchScoreItem2.teamId && i2 != i) {
                        // set returns the element previously at i2, so this line swaps positions i
                        // and i2. Example: teams [X,C,B] and seats [X,B,C]. At i=1 the item is C,
                        // which matches seat 2, so the list becomes [X,B,C].
                        matchTeam2[i] = matchTeam2.set(i2, matchScoreItem2)
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for a null or 0 uid, when there are no teams, or when no member has that uid; the
     * first match wins. The value comes from the member's own teamId field, not from the team that
     * holds it.
     */
    fun getTeamIdOfUser(uid: Long?): Long {
        if (uid == null || uid == 0L) return 0L
        val matchTeam = matchModel.matchTeams.value ?: return 0L
        return (matchTeam.asSequence().flatMap { it.members.orEmpty().asSequence() }
            .firstOrNull { it.userId == uid })?.teamId ?: 0L
    }

    fun findTeam(teamId: Long): MatchScoreItem? {
        // Returns null when matchTeams is null or no team has this id; if several teams share the
        // id, the first one wins.
        return matchModel.matchTeams.value?.firstOrNull { it.teamId == teamId }
    }

    /**
     * A null or empty map is ignored, so earlier results stay in place. Otherwise the whole map
     * and the current anchor's entry are stored. Each team that has an entry gets its total score
     * and result overwritten, and its members get score and rank from the matching teamUsers
     * entry, or 0 when they are absent from it. Teams without an entry keep their values.
     */
    fun applyTeamResults(results: Map<Long, BattleTeamResult>?) {
        if (results == null || results.isEmpty()) return
        matchModel.battleResults = results
        matchModel.teamResult = results[matchModel.getCurrentAnchorKey()]
        matchModel.matchTeams.value?.forEach { team ->
            val result = results[team.teamId] ?: return@forEach
            team.totalScore = result.totalScore
            team.result = result.result
            team.members?.forEach { matchUser ->
                matchUser.score =
                    result.teamUsers?.firstOrNull { it.userId == matchUser.userId }?.score ?: 0L
                matchUser.rank = result.teamUsers?.firstOrNull { it.userId == matchUser.userId }?.enigmaScore ?: 0L
            }
        }
        notifyMatchTeamsChanged()
    }

    fun updateUserList(infoList: List<BattleRivalUser>) {
        // Moves the anchor's entry to the front of a copy, so the caller's list is untouched:
        // [B,A,C] with anchorId A becomes [A,B,C]. If the anchor is absent, the copy keeps its
        // order.
        val sortedMatchList = if (!infoList.isEmpty() && ListUtils.firstOrNull(infoList)?.userId != matchModel.anchorId) {
            val mutableList = ArrayList(infoList)
            val index = infoList.indexOfFirst { it.userId == matchModel.anchorId }
            if (index != -1) {
                mutableList.add(0, mutableList.removeAt(index))
            }
            mutableList
        } else {
            infoList
        }
        Logger20.d("modelUpdater", "sorted user list size = ${sortedMatchList.size}")
        Logger20.d("modelUpdater", "linkedHostList size = ${matchModel.hostMicPosList.size}")
        try {
            // Hosts in the previous hostMicPosList but missing from the new list are the ones that
            // left.
            val clearList = matchModel.hostMicPosList.filterNot { item ->
                sortedMatchList.map { it.userId }.contains(item.userId)
            }
            clearList.forEach { userInfo ->
                val teamId = getTeamIdOfUser(userInfo.userId)
                val userId = userInfo.userId
                Logger20.d("modelUpdater", "belong teamID $teamId")
                // In individual mode the departed host's whole team is removed; if the host is in
                // no team, getTeamIdOfUser gives 0 and teams with teamId 0 are removed. In other
                // modes only the member is removed, and a team left empty stays in the list and is
                // just logged.
                if (matchModel.battleType == MatchType.MATCH_TYPE_INDIVIDUAL) {
                    matchModel.matchTeams.value?.removeAll { it.teamId == teamId }
                } else {
                    matchModel.matchTeams.value?.forEach { matchScoreItem ->
                        matchScoreItem.members?.removeAll { it.userId == userId }
                        if (matchScoreItem.members.isNullOrEmpty()) {
                            Logger20.i("MatchModelUpdate", "Error, some Team no Users now")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger20.e("modelUpdater", e)
        }
        // Stored after pruning, so the next call compares against this list; it is stored even
        // when pruning threw, because the exception is caught and logged.
        matchModel.hostMicPosList = sortedMatchList
    }

    /**
     * An empty uidList leaves the team untouched. Otherwise the existing team with this id is
     * reused or a new one is made. Its members are replaced by fresh TeamUser2 objects, which
     * drops any earlier member scores, and nickname and avatar are copied from
     * matchModel.getAllUsers when the uid is found there.
     */
    fun setTeamWithTeamId(teamId: Long, uidList: List<Long>) {
        Logger20.d("MatchModelUpdater", "setTeamWithTeamId, teamId = $teamId, uidList = $uidList")
        if (uidList.isEmpty()) return
        val item = matchModel.matchTeams.value?.firstOrNull { it.teamId == teamId }
            ?: MatchScoreItem(teamId)
        item.members = ArrayList(uidList.map { uid ->
            val member = TeamUser2(uid).also { it.teamId = teamId }
            val linkedUser = matchModel.getAllUsers().firstOrNull { it.userId == uid }
            linkedUser?.let {
                val displayInfo = it.userDisplayInfo
                member.nickname = displayInfo?.nickname
                member.avatarUrl = displayInfo?.avatarUrl
            }
            member
        })
        // Only a newly created team is inserted, because an existing one was already updated in
        // place. The team holding the anchor goes to index 0 and any other team is appended.
        if (matchModel.matchTeams.value?.contains(item) != true) {
            var ownerUserId = matchModel.anchorId
            val isAnchorIdZero = ownerUserId == 0L
            // With no anchorId on the model, the owner of the Room taken from the data channel is
            // used instead, or 0 if none is available.
            if (isAnchorIdZero) {
                ownerUserId = (DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?)?.getOwnerUserId() ?: 0L
            }
            if (uidList.contains(ownerUserId)) {
                if (LiveMatchProgressBarInverseSetting.getValue()) {
                    val hasTeams = matchModel.matchTeams.value?.isNotEmpty() == true
                    // Anchor id was missing although teams already exist
                    if (isAnchorIdZero && hasTeams) {
                        val params = HashMap<String, String>()
                        val guestSide = AudienceErrorReporter.isGuestSide()
                        (DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?)?.let { room ->
                            params["anchor_id"] = room.getOwnerUserId().toString()
                            params["room_id"] = room.getIdStr()
                        }
                        params["pk_id"] =
                            ServiceLocator7.getLiveMatchService()?.r62(false)?.getBattleId()?.toString() ?: "0"
                        val subMatchType = AudienceErrorReporter.commonParams["sub_match_type"] as String?
                            ?: MatchType.subMatchTypeOf(
                                ServiceLocator7.getLiveMatchService()!!.Ix0(),
                                ServiceLocator7.getMultiHostService().getSeatedUsers(true).size
                            )
                        params["current_connection_cnts"] = (if (guestSide) {
                            AudienceErrorReporter.guestConnections
                        } else {
                            AudienceErrorReporter.hostConnections
                        }).size.toString()
                        AudienceErrorReporter.reportEvent(
                            "livesdk_audience_anchor_id_error",
                            if (guestSide) "1" else "0",
                            MatchState.MANUAL_PK.getType(),
                            subMatchType,
                            params
                        )
                    }
                }
                Logger20.d("MatchModelUpdater", "matchTeams.value?.add, setTeamWithTeamId, anchorId = $ownerUserId")
                matchModel.matchTeams.value?.add(0, item)
            } else {
                Logger20.d("MatchModelUpdater", "matchTeams.value?.add, setTeamWithTeamId, anchorId != $ownerUserId")
                matchModel.matchTeams.value?.add(item)
            }
        }
    }

    /**
     * Reads info first and the message second, so when both are present the message's combos,
     * feature flags and channelId replace those taken from info.
     */
    fun setUpTeamUserInfo(
        dataMessage: LinkMicBattleMessage?,
        info: BattleInfoResponse?,
        currAnchorId: Long
    ) {
        // Under the low-memory setting, a TeamSnapshotTask object is handed to the logger instead
        // of an interpolated string.
        if (LiveRoomPerfOptSetting.enableLowMemStringGCOpt()) {
            Logger20.log(
                LogLevel.D,
                "MatchModelUpdater",
                TeamSnapshotTask(dataMessage, info, currAnchorId)
            )
        } else {
            Logger20.d(
                "MatchModelUpdater",
                "setUp TeamUserInfo, message = $dataMessage, info = $info, currAnchorId = $currAnchorId"
            )
        }
        val userList = ArrayList<TeamUsersInfo>()
        // teamUsersList starts as an alias of userList, so teams added to userList (from info
        // armies or 1v1 seating) are what the loop below walks, unless a non-1v1 message replaces
        // it with message.teamUsers.
        var teamUsersList: List<TeamUsersInfo> = userList
        var ownerTeamId = 0L
        var channelId: Long? = null
        info?.let { battleInfoResponse ->
            val battleActive = battleInfoResponse.supportedActions?.get(1L)
            if (battleInfoResponse.setting?.battleType == MatchType.MATCH_TYPE_1V1.getType()) {
                ServiceLocator7.getMultiHostService().getSeatedUsers(true).forEach { kVar ->
                    userList.add(TeamUsersInfo().apply { teamId = kVar.userId; userIds = arrayListOf(kVar.userId) })
                }
            } else {
                battleInfoResponse.teamArmies?.forEach { (armyTeamId, armies) ->
                    if (armies.teamUsers?.any { it.userId == currAnchorId } == true) {
                        // A provisional owner team; the loop over teamUsersList below overrides it
                        // for any team containing the anchor.
                        ownerTeamId = armyTeamId
                    }
                    userList.add(TeamUsersInfo().apply {
                        teamId = armyTeamId
                        userIds = armies.teamUsers?.map { it.userId }
                    })
                }
            }
            matchModel.battleCombos = battleInfoResponse.battleCombos
            matchModel.battleFeatureFlags = battleInfoResponse.battleFeatureFlags
            matchModel.battleActive = battleActive ?: false
            matchModel.currentUserInfo = battleInfoResponse.userInfoMap?.get(currAnchorId)
            channelId = battleInfoResponse.channelId
            val seatedUsers = ServiceLocator7.getMultiHostService().getSeatedUsers(true)
            // League data is applied only when the map is non-empty. leagueInfo is set for every
            // seated user, possibly to null, while leagueScoreInfo is only overwritten when an
            // entry exists.
            if (!battleInfoResponse.leagueInfoMap.isEmpty()) {
                Logger20.w("MatchModelUpdater", "update league info $info")
                seatedUsers.forEach { hVar ->
                    hVar.leagueInfo = battleInfoResponse.leagueInfoMap[hVar.userId]
                    battleInfoResponse.leagueScoreInfoMap[hVar.userId]?.let { hVar.leagueScoreInfo = it }
                }
            }
        }
        dataMessage?.let { message ->
            if (message.battleSetting.battleType == MatchType.MATCH_TYPE_1V1.getType()) {
                ServiceLocator7.getMultiHostService().getSeatedUsers(true).forEach { kVar ->
                    userList.add(TeamUsersInfo().apply { teamId = kVar.userId; userIds = arrayListOf(kVar.userId) })
                }
            } else {
                teamUsersList = message.teamUsers ?: ArrayList()
            }
            matchModel.battleCombos = message.battleCombos
            matchModel.battleFeatureFlags = message.battleFeatureFlags
            Logger20.d(
                "MatchModelUpdater",
                "setUp TeamUserInfo, message = ${message.battleCombos}," +
                    "matchModel.combos = ${matchModel.battleCombos}, teamUsers = $teamUsersList"
            )
            // Only action 4 sets battleActive; other actions keep whatever was set from info or
            // earlier.
            if (message.action == 4) matchModel.battleActive = true
            channelId = message.battleSetting.channelId
        }
        var selectedUserIds: List<Long>? = null
        var selectedInfo: TeamUsersInfo? = null
        // If several teams contain the anchor, the last one sets ownerTeamId, selectedUserIds and
        // selectedInfo.
        for (teamUsers in teamUsersList) {
            if (teamUsers.userIds.any { it == currAnchorId }) {
                ownerTeamId = teamUsers.teamId
                selectedUserIds = teamUsers.userIds
                selectedInfo = teamUsers
            }
            setTeamWithTeamId(teamUsers.teamId, teamUsers.userIds)
        }
        // Sorting runs after every team is inserted, so it sees the full roster.
        sortTeams()
        matchModel.iceShowdownInfo = info?.iceShowdownInfo
        matchModel.effectInfos = info?.effectInfos
        val battleSetting = dataMessage?.battleSetting ?: info?.setting
        matchModel.setBattleSetting(battleSetting)
        ServiceLocator7.getLiveMatchHelper().getGameplayManager()
            ?.setGiftModeMeta(
                dataMessage?.battleSetting?.giftModeMeta ?: info?.setting?.giftModeMeta)
        // Unlike battleSetting and giftModeMeta, which prefer the message, the battle type prefers
        // info's setting.
        matchModel.battleType =
            MatchTypeResolver.matchTypeOf((info?.setting ?: dataMessage?.battleSetting)?.battleType)
        val battleSetting2 = dataMessage?.battleSetting ?: info?.setting
        if (battleSetting2 != null) {
            ServiceLocator7.getLiveMatchHelper().getGameplayManager()
                ?.setMaxPlayers(battleSetting2.gameplayOption)
        }
        Logger20.i("MatchModelUpdater", "getMatchModel setting, setting isnull = ${matchModel.battleSetting}")
        // The channel comes from the message, then from info, and otherwise from the multi-host
        // service.
        matchModel.roomChannelId = channelId ?: ServiceLocator7.getMultiHostService().getChannelId()
        matchModel.ownerTeamId = ownerTeamId
        matchModel.teamUserList = teamUsersList
        matchModel.selectedInfo = selectedInfo
        matchModel.selectedUserIds = selectedUserIds
        // Becomes the baseline that updateUserList later compares against to find hosts who left.
        matchModel.hostMicPosList = matchModel.getAllUsers()
    }

    /**
     * Scores only rise: a push not above the current total is dropped along with all its other
     * fields. With a total of 120, a push of 100 or 120 is ignored and 130 is applied.
     */
    fun updateTeamScore(score: Long, teamId: Long, subScore: Long, remainTime: Long, duration: Long) {
        val item = findTeam(teamId) ?: return
        if (score <= item.totalScore) return
        item.totalScore = score
        item.subScore = subScore
        item.remainingTime = remainTime
        item.duration = duration
    }

    fun updateUserScore(
        score: Long,
        kickUserId: Long,
        teamId: Long,
        userId: Long,
        enigmaScore: Long,
        lastActiveTime: Long
    ) {
        // Updates for an unknown team or member are ignored.
        val item = findTeam(teamId) ?: return
        val userItem = item.members?.firstOrNull { it.userId == userId } ?: return
        // A lower score is dropped, but an equal score still applies, unlike updateTeamScore,
        // which needs a strictly higher one.
        if (score < userItem.score) return
        if (score == userItem.score && userItem.seatIndex == kickUserId) {
            item.remainingTime.compareTo(enigmaScore)
        }
        userItem.score = score
        userItem.seatIndex = kickUserId
        userItem.lastActiveTime = lastActiveTime
        userItem.rank = enigmaScore
        item.subScore = kickUserId
        item.duration = lastActiveTime
    }
}
