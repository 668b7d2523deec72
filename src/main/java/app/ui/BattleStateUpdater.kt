/*
 * Extension functions on MultiMatchState that take battle score messages and spread them into the
 * match model, the invite info and the data channel. updateBattleInfo is the entry point. It
 * resets team scores and seeds teams for individual or 1v1 matches when none exist. It runs
 * updateEnigmaInfo for each kind of input and posts top-three change events only when a team's
 * user id list differs from the list the invite info last stored. It then writes team and user
 * scores through modelUpdater and calls notifyChanged. Last, it calls updateAnchorScore for the
 * viewer's own team and, if tracking is on, feeds ResultReporter.accuracyHelper under its lock.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleArmiesTop1to3ChangeChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaEntranceAnimEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaShortTouchEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaWindowIconEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleLeftScoreChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpLeftListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpRightListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTeamArmiesTop1to3ChangeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmies
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

private const val TAG = "MultiMatchStateMatching"
private const val SCORE_TAG = "MatchScoreAccuracyHelper"

fun MultiMatchState.updateEnigmaInfo(
  enigmaScoreMap: Map<Long, BattleUserArmies>,
  isNewVersion: Boolean,
  startTime: Long
) {
  // A missing room gives anchorId 0, and a missing invite info ends the call before anything is
  // posted.
  val roomInfo: Room? = DataChannelGlobal.INSTANCE.get(RoomSetting::class.java)
  val anchorId = roomInfo?.ownerUserId ?: 0L
  val inviteInfo = LiveMatchServiceProvider.getLiveMatchService().getInviteInfo(false) ?: return
  for (kv in enigmaScoreMap) {
    // In the new version, keys are compared with the room owner id; in the old version, they are
    // compared with the invite's self team id. For example, with isNewVersion true, key 100 and
    // owner 100, isSelf is true.
    val selfTeamId = if (isNewVersion) anchorId else inviteInfo.getSelfTeamId()
    val isSelf = kv.key == selfTeamId
    val value = kv.value
    Logger.i(TAG, "update enigma info, key = ${kv.key} uv = ${value.hostEnigmaUv}, score = ${value.hostEnigmaScore}")
    val isEnigmaOn = value.hostEnigmaScore > 0 // 神秘人是否开启
    // The window icon event goes out for every team whose score is positive, carrying that team's
    // key, not only for the viewer's own team.
    if (isEnigmaOn && LiveMatchServiceProvider.getLiveMatchService().isEnabled() && this.matchController?.dataChannel != null) {
      this.matchController?.dataChannel?.post(BattleEnigmaWindowIconEvent::class.java, kv.key)
    }
    if (isSelf) {
      // currUv and currScore are read before the set calls below, and only currUv drives the
      // checks that follow.
      val currUv = inviteInfo.getEnigmaUv() // uv
      val currScore = inviteInfo.getEnigmaScore() // score
      inviteInfo.setStartTime(value.hostEnigmaUv)
      inviteInfo.setEndTime(value.hostEnigmaScore)
      Logger.i(TAG, "update self enigma info, key = ${kv.key} uv = ${value.hostEnigmaUv}, score = ${value.hostEnigmaScore}, currUv = $currUv, currScore = $currScore, model = ${this.matchController?.getCurrentModel()}")
      if (isEnigmaOn && LiveMatchServiceProvider.getLiveMatchService().isEnabled()) {
        // The entrance animation fires only when the stored uv is still 0, which happens on the
        // first update with a positive score.
        if (currUv == 0L) {
          this.matchController?.dataChannel?.post(BattleEnigmaEntranceAnimEvent::class.java, startTime)
        }
        // The short touch is posted only when uv grew. With currUv 3 and a new uv of 5, it posts
        // Pair(5, startTime); an equal or lower uv posts nothing.
        if (value.hostEnigmaUv > currUv) {
          this.matchController?.dataChannel?.post(BattleEnigmaShortTouchEvent::class.java, Pair(value.hostEnigmaUv, startTime))
        }
      }
    }
  }
}

/**
 * teamId picks the left side. Every other team counts as the right side, but only the first of
 * them feeds the right MVP list.
 */
fun MultiMatchState.updateAnchorScore(teamId: Long, startTime: Long, messageTime: Long) {
  val selfTeams = this.matchModel?.teamsLiveData?.value
  val selfAnchor = if (this.matchModel == null || selfTeams == null) null else {
    selfTeams.find { it.teamId == teamId } // 左边 is anchor or PK 时是左边
  }
  Logger.d(TAG, "update current anchor score& contributionList , $selfAnchor")
  // With no model or no matching team, the left channel gets a score of 0 and an enigma score of
  // 0.
  val anchorScoreUpdateData = BattleScoreUpdateData(selfAnchor?.score ?: 0L, startTime, messageTime, selfAnchor?.enigmaScore ?: 0L, 24)
  val otherTeams = if (this.matchModel == null || selfTeams == null) null else {
    selfTeams.filter { it.teamId != teamId } // 右边
  }
  Logger.i(TAG, "update guest Anchor Score = ${otherTeams?.firstOrNull()?.score}")
  this.matchController?.dataChannel?.put(BattleLeftScoreChannel::class.java, anchorScoreUpdateData)
  this.matchController?.dataChannel?.put(BattleMvpLeftListChannel::class.java, selfAnchor?.armyUsers ?: emptyList())
  // && binds tighter than ||, so the right list is updated outside the punish stage, or inside it
  // when drop-off is enabled and the anchor has dropped off.
  if (!LiveMatchService.isInPunishStage() || LiveMatchDropOffSetting.isEnable() && LiveMatchService.isAnchorDropOff()) {
    this.matchController?.dataChannel?.put(BattleMvpRightListChannel::class.java, otherTeams?.firstOrNull()?.armyUsers ?: emptyList()) // 右边
  }
  val teams = this.matchModel?.teamsLiveData?.value ?: return
  teams.forEach { team ->
    Logger.i(TAG, "update hostArmies, $team, user = ${team.teamId},  rank = ${team.hostRank}")
    // The view gets duration when the service is enabled and hostRank otherwise. The flag is true
    // only for the team matching teamId.
    this.armiesView?.updateHostArmies(if (LiveMatchServiceProvider.getLiveMatchService().isEnabled()) team.duration else team.hostRank, team.members, team.teamId == teamId, false)
  }
}

fun MultiMatchState.updateBattleInfo(armiesList: List<BattleTeamUserArmies>,
                                     enigmaScoreMap: Map<Long, BattleUserArmies>,
                                     startTime: Long = 0,
                                     messageTime: Long = 0,
                                     isPullFromApi: Boolean = false) {
  // teamScores is cleared first, so after this call it holds only the teams written below.
  this.matchModel?.teamScores?.clear()
  val teams = this.matchModel?.teamsLiveData?.value
  // 无队伍数据时按队伍信息初始化
  if (this.matchModel == null || teams.isNullOrEmpty()) {
    // Seeding covers only individual and 1v1 matches, where each team's id is also its single
    // member id.
    if (this.matchController?.getMatchType() == MatchType.MATCH_TYPE_INDIVIDUAL || this.matchController?.getMatchType() == MatchType.MATCH_TYPE_1V1) {
      this.matchModel?.getTeamInfoList()?.forEach { team ->
        this.matchModel?.modelUpdater?.addTeam(team.id, listOf(team.id))
      }
    }
  }

  if (armiesList.isNotEmpty()) {
    if (!isPullFromApi) {
      // This is skipped for API pulls. A null teamId maps to key 0, and when two entries share a
      // team id, associate keeps the last one.
      updateEnigmaInfo(armiesList.associate { (it.teamId ?: 0L) to (it.userArmies ?: BattleUserArmies()) }, false, startTime)
    }
    if (LiveMatchTop2Top3CardSettings.getValue()) {
      val oldInvite = LiveMatchServiceProvider.getLiveMatchService()?.getInviteInfo(false)
      val newTeamArmies = oldInvite?.getTeamArmies()
      armiesList.forEach { newArmy ->
        if (newArmy == null && newTeamArmies.isNullOrEmpty()) return@forEach
        // 组内排名信息未变化则不回调
        if (newArmy != null && !newTeamArmies.isNullOrEmpty()) {
          // The user id lists are compared in order, so a reordering alone still posts. A team
          // missing from the stored list always posts.
          val oldArmy = newTeamArmies.firstOrNull { it.teamId == newArmy.teamId }
          if (oldArmy != null &&
            (newArmy.userArmies?.userArmies?.map { it.userId } ?: emptyList()) == (oldArmy.userArmies?.userArmies?.map { it.userId } ?: emptyList())) {
            return@forEach
          }
        }
        this.matchController?.dataChannel?.put(BattleTeamArmiesTop1to3ChangeChannel::class.java, newArmy)
      }
      // The full list becomes the baseline for the next call, whether or not anything was posted.
      LiveMatchServiceProvider.getLiveMatchService()?.getInviteInfo(false)?.setTeamArmies(armiesList)
    }
  }
  if (enigmaScoreMap.isNotEmpty()) {
    updateEnigmaInfo(enigmaScoreMap, true, startTime)
    if (LiveMatchTop2Top3CardSettings.getValue()) {
      //只有变化才回调
      val oldInvite = LiveMatchServiceProvider.getLiveMatchService().getInviteInfo(false)
      val newArmies = oldInvite?.getBattleInfo()
      // A team absent from the stored map, or a null stored map, counts as changed.
      enigmaScoreMap.forEach { (teamId, newArmies2) ->
        val needCallback = if (newArmies2 == null) {
          newArmies != null
        } else if (newArmies != null && newArmies.containsKey(teamId)) {
          (newArmies2.userArmies?.map { it.userId } ?: emptyList()) != (newArmies[teamId]?.userArmies?.map { it.userId } ?: emptyList())
        } else {
          true
        }
        if (needCallback) this.matchController?.dataChannel?.put(BattleArmiesTop1to3ChangeChannel::class.java, newArmies2)
      }

      // The stored map is replaced by this message's map and becomes the next baseline.
      LiveMatchServiceProvider.getLiveMatchService().getInviteInfo(false)?.setBattleInfo(enigmaScoreMap)
    }
  }
  // 需要清空模型信息
  if (armiesList.isEmpty() && enigmaScoreMap.isEmpty()) {
    // With both inputs empty, each existing team is zeroed, its army list is emptied, and each
    // member is rewritten with its joinTime as the first argument.
    this.matchModel?.teamsLiveData?.value?.forEach { team ->
      this.matchModel?.teamScores?.put(team.teamId, 0)
      this.matchModel?.modelUpdater?.updateTeamScore(0, team.teamId, 0, 0, 0)
      this.matchModel?.modelUpdater?.findTeam(team.teamId)?.armyUsers = ArrayList<BattleUserArmy>()
      team.members?.forEach {
        this.matchModel?.modelUpdater?.updateUserScore(it.joinTime, team.hostRank, team.teamId, it.userId, it.rank, team.hostRank)
      }
    }
  } else {
    armiesList.forEach {
      // 判断自己是否开启皮套相关功能
      val isOpenDisguise = UserService.getInstance().user().getCurrentUser().enigmaInfo?.isEnigmaMaskOn ?: false
      val isEnablePkMiddleRanking = LiveMatchServiceProvider.getLiveMatchService().isEnabled()
      val teamId = if (isOpenDisguise && this.matchModel != null) {
        matchModel!!.selfTeamId
      } else 0L
      // 开启时按 teamId 取可见排名
      val hostRank = if (isEnablePkMiddleRanking) {
        // For example, with hostVisibleRankFromTeamId {0: 2} and no disguise, key 0 gives rank 2.
        // A missing key falls back to hostRank.
        it.hostVisibleRankFromTeamId[teamId] ?: it.hostRank
      }else {
        it.hostRank
      }
      this.matchModel?.teamScores?.put(it.teamId ?: 0, it.teamTotalScore)
      // Both the raw hostRank and the visible rank are passed along.
      this.matchModel?.modelUpdater?.updateTeamScore(it.teamTotalScore, it.teamId ?: 0, it.hostRank, it.teamTotalEnigmaScore, hostRank)
      this.matchModel?.modelUpdater?.findTeam(it.teamId ?: 0)?.armyUsers = it.userArmies?.userArmies?.let { users -> ArrayList(users) } ?: ArrayList()
      it.teamUsers?.forEach { user ->
        this.matchModel?.modelUpdater?.updateUserScore(user.score ?: 0, it.hostRank, it.teamId ?: 0, user.userId ?: 0, user.enigmaScore, hostRank)
      }
    }
    // Enigma entries are written after the armies, so a team present in both inputs ends up with
    // hostScore from this map.
    enigmaScoreMap.forEach { (teamId, scores) ->
      this.matchModel?.teamScores?.put(teamId, scores.hostScore)
      this.matchModel?.modelUpdater?.updateTeamScore(scores.hostScore, teamId, 0, scores.hostEnigmaScore, 0)
      this.matchModel?.modelUpdater?.findTeam(teamId)?.armyUsers = scores.userArmies?.let { ArrayList(it) } ?: ArrayList()
      // The team id also serves as the user id here, with both ranks set to 0.
      this.matchModel?.modelUpdater?.updateUserScore(scores.hostScore, 0, teamId, teamId, scores.hostEnigmaScore, 0)
    }
  }
  // Listeners are notified once, after every score write.
  this.matchModel?.modelUpdater?.notifyChanged()
  this.matchModel?.armiesList = armiesList
  // 更新主播ui自身左右侧
  val audienceId = this.matchModel?.selfTeamId ?: (this.matchController?.roomInfo?.owner?.id ?: 0L)
  Logger.d(TAG, "self teamId, audience  = $audienceId")
  updateAnchorScore(audienceId, startTime, messageTime)
  if (LiveMatchScoreTrackSetting.enableTrack()) {
    val accuracyHelper = ResultReporter.accuracyHelper
    // The helper's monitor is held while its maps are filled and checked.
    synchronized(accuracyHelper) {
      LiveMatchServiceProvider.getLiveMatchService().getInviteInfo(false)?.getTeamsLiveData()?.value?.forEach { team ->
        Logger.i(SCORE_TAG, "updateDataTeamScore: teamId: ${team.teamId}, team score: ${team.score}")
        team.members?.forEach { member ->
          accuracyHelper.userScores[member.userId] = member.joinTime
          if (LiveMatchService.isTeamMatch()) {
            // Team user lists are kept only for team matches and never receive the same user id
            // twice.
            val teamUserIds = accuracyHelper.teamUsers.getOrPut(team.teamId) { ArrayList() }
            if (!teamUserIds.contains(member.userId)) {
              teamUserIds.add(member.userId)
            }
          }
          Logger.i(SCORE_TAG, "updateDataTeamScore: teamUser: ${member.userId}, teamUser score: ${member.joinTime}")
        }
      }
      accuracyHelper.checkScoreAccuracy()
    }
  }
}
