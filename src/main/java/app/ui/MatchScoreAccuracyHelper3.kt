/*
 * Cross-checks what the match score display shows against the score data behind it, and adds one
 * ScoreAbnormalType to a caller-supplied list for each mismatch it finds. Callers fill the data
 * maps (dataAnchorScores, teamAnchors, anchorLinkmicPos), the UI maps (uiTeamScores,
 * uiAnchorScores, uiAnchorRank) and the state flags, then call checkScoreAbnormal. That method
 * first gates on match state and isDataValid, then runs the individual checks in a fixed order.
 * Several checks compare a map's key order with anchorLinkmicPos, which is why sortAnchorScores
 * and sortUiScores rebuild maps in that seat order. The companion reads the current team scores
 * from the match service.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting

class MatchScoreAccuracyHelper3 {
    var matchStarted = false
    var matchEnded = false
    /**
     * Only 0 lets the bar position, bar value and UI-consistency checks run. Any other value,
     * including the initial -1, makes checkScoreAbnormal report SCORE_BAR_SHOW instead.
     */
    var scoreBarState = -1

    /**
     * Scores of anchors that are no longer seated but still hold a positive score, filled by
     * mergeTeamQuitScores. While this map is non-empty, checkScoreUIConsistent returns early and
     * skips its sum checks.
     */
    val dataTeamQuitScores: LinkedHashMap<Long, Long> = LinkedHashMap()
    var dataAnchorScores: LinkedHashMap<Long, Long> = LinkedHashMap()
    val uiTeamScores: LinkedHashMap<Long, Long> = LinkedHashMap()
    var uiAnchorScores: LinkedHashMap<Long, Long> = LinkedHashMap()
    var uiAnchorRank: LinkedHashMap<Long, Long> = LinkedHashMap()
    /**
     * Preferred source for checkScoreBarValue. When it is empty, that check uses the live team
     * scores from getDataTeamScores.
     */
    var cachedTeamScores: LinkedHashMap<Long, Long> = LinkedHashMap()
    /**
     * Anchor ids in seat order. This is the reference order for every position check and for the
     * sort methods, and isDataValid compares it with the linked anchors.
     */
    val anchorLinkmicPos = ArrayList<Long>()
    val anchorLinkmicPosStart = ArrayList<Long>()
    val anchorScoreUnshow = ArrayList<Long>()
    /**
     * Maps a team id to its member anchor ids. In team matches the total member count must equal
     * anchorLinkmicPos.size. checkScoreUIConsistent sums member scores per team from this map.
     */
    val teamAnchors: LinkedHashMap<Long, ArrayList<Long>> = LinkedHashMap()
    /**
     * "0" means unset, and isDataValid fails until this holds the current pkId.
     */
    var lastPkId = "0"
    /**
     * Text form of the last result other than -1 passed to checkScoreAbnormal; it is reported as
     * pk_result.
     */
    var pkResult: String = "none"

    /**
     * Returns true only when three conditions hold. First, the current pkId must equal a set
     * lastPkId. Second, anchorLinkmicPos must equal the linked anchors' user ids in the same
     * order, since List equality is ordered. Third, in team matches the rosters together must hold
     * exactly as many ids as there are seats. For example, seats [1,2,3,4] with teams
     * {10:[1,2],20:[3]} fail the third condition, 4 against 3. Any failure is logged with all
     * three flags.
     */
    fun isDataValid(): Boolean {
        val aa = MatchServiceLocator.getLiveMatchService().getMatchInfo(false)
        val currentPKID =
            aa?.pkId?.toString() ?: "0"
        val isPKIDValid = lastPkId != "0" && currentPKID == lastPkId
        val isAnchorLinkmicPosValid = if (anchorLinkmicPos.isEmpty())
                false
            else {
                val a = anchorLinkmicPos
                val b =
                    MatchServiceLocator.getMultiHostService().getLinkedAnchors()
                        .map { it.userId }
                a == b
        }
        val isTeamAnchorsValid = if (LayoutModeConfig.isTeamMatch()) {
                if (anchorLinkmicPos.isEmpty())
                    false
                else
                    anchorLinkmicPos.size == teamAnchors.values.sumOf { it.size }
            }
            else
                true
        val isDataValid = isPKIDValid && isAnchorLinkmicPosValid && isTeamAnchorsValid
        if (!isDataValid)
            MatchLogger.warn(
                TAG,
                "isDataValid: isPKIDValid $isPKIDValid, isAnchorLinkmicPosValid $isAnchorLinkmicPosValid, isTeamAnchorsValid $isTeamAnchorsValid"
            )
        return isDataValid
    }

    /**
     * Runs only when the number of scored anchors differs from the seat count. It then copies
     * every scored anchor that is no longer seated and has a score above zero into
     * dataTeamQuitScores, so zero-score leavers are dropped. The sort that follows rebuilds
     * dataAnchorScores from seated ids only, which also removes the leavers from it.
     */
    fun mergeTeamQuitScores() {
        if (dataAnchorScores.size != anchorLinkmicPos.size) {
            //选出分队结束的用户id
            val quitAnchors = dataAnchorScores.filter { it.key !in anchorLinkmicPos && it.value > 0 }.toMutableMap()
            dataTeamQuitScores.putAll(quitAnchors)
        }
        sortAnchorScores()
    }

    /**
     * Replaces dataAnchorScores with a new map in seat order, keeping only seated anchors that
     * have a score. For example, seats [3,1] and scores {1:5,2:7,3:9} become {3:9,1:5}. The
     * rebuild is skipped when either side is empty or the order already matches.
     */
    fun sortAnchorScores() {
        if (anchorLinkmicPos.isNotEmpty() && dataAnchorScores.isNotEmpty() && dataAnchorScores.keys.toList() != anchorLinkmicPos) {
            dataAnchorScores = anchorLinkmicPos.mapNotNull { id -> dataAnchorScores[id]?.let { id to it } }
                .toMap(LinkedHashMap())
        }
    }

    /**
     * Does the same seat-order rebuild for the UI score and rank maps, but without conditions:
     * when there are no seats, both maps become empty.
     */
    fun sortUiScores() {
        uiAnchorScores = anchorLinkmicPos.mapNotNull { id -> uiAnchorScores[id]?.let { id to it } }
            .toMap(LinkedHashMap())
        uiAnchorRank = anchorLinkmicPos.mapNotNull { id -> uiAnchorRank[id]?.let { id to it } }
            .toMap(LinkedHashMap())
    }

    //展示顺序
    fun checkPersonalScorePosition(abnormalTypeList: ArrayList<ScoreAbnormalType>) {
        // Flags a problem only when the UI scores cover exactly as many anchors as there are seats
        // but list them in a different order. A count mismatch is not flagged here.
        if (uiAnchorScores.isNotEmpty()) {
            if (anchorLinkmicPos.isNotEmpty() && uiAnchorScores.size == anchorLinkmicPos.size && uiAnchorScores.keys.toList() != anchorLinkmicPos)
                abnormalTypeList.add(ScoreAbnormalType.PERSONAL_SCORE_POSITION)
        }
    }

    //展示出来
    fun checkPersonalScoreShow(abnormalTypeList: ArrayList<ScoreAbnormalType>) {
        // Returns before the clear below, so anchorScoreUnshow keeps its previous contents when
        // there are no data scores.
        if (dataAnchorScores.isEmpty())
            return

        // Reset on each run so the reported list reflects only this pass.
        anchorScoreUnshow.clear()

        for (curAnchorId in anchorLinkmicPos) {
            if (!dataAnchorScores.containsKey(curAnchorId))
                continue
            try {
                val window = MatchWidget.matchWidget?.getWindowView(curAnchorId)
                // A null widget, window or layout gives null and is skipped rather than flagged.
                // Only an existing layout that is not VISIBLE counts, adding one
                // PERSONAL_SCORE_SHOW per hidden anchor.
                val isPersonalScoreVisible = window?.hostScoreLayout
                if (isPersonalScoreVisible != null && isPersonalScoreVisible.visibility != View.VISIBLE) {
                    abnormalTypeList.add(ScoreAbnormalType.PERSONAL_SCORE_SHOW)
                    anchorScoreUnshow.add(curAnchorId)
                }
            } catch (e: Exception) {
                MatchLogger.error(TAG, "checkPersonalScoreShow: Exception $e")
            }
        }
    }

    /**
     * Compares each UI anchor score with the data score for the same id. Ids missing from the data
     * are ignored, and each mismatch adds its own PERSONAL_SCORE_VALUE entry.
     */
    fun checkPersonalScoreValue(abnormalTypeList: ArrayList<ScoreAbnormalType>) {
        if (uiAnchorScores.isEmpty() || dataAnchorScores.isEmpty())
            return

        for ((anchorId, anchorScore) in uiAnchorScores) {
            if (anchorId in dataAnchorScores && anchorScore != dataAnchorScores[anchorId])
                abnormalTypeList.add(ScoreAbnormalType.PERSONAL_SCORE_VALUE)
        }
    }

    fun checkScoreBarPosition(abnormalTypeList: ArrayList<ScoreAbnormalType>) {
        // Runs only when the bar is in state 0 and has entries. Match modes other than 1v1, team
        // and individual add nothing.
        if (scoreBarState != 0 || uiTeamScores.isEmpty())
            return

        val is1v1Match = LayoutModeConfig.is1v1Match()
        if (!is1v1Match && !LayoutModeConfig.isTeamMatch()) {
            if (LayoutModeConfig.isIndividualMatch()) {
                // In individual matches, the bar is flagged when it has one entry per seat but in
                // a different order.
                if (uiTeamScores.isNotEmpty() && anchorLinkmicPos.isNotEmpty() && uiTeamScores.size == anchorLinkmicPos.size && uiTeamScores.keys.toList() != anchorLinkmicPos)
                    abnormalTypeList.add(ScoreAbnormalType.SCORE_BAR_POSITION)
            }
        } else {
            val selfTeamId = MatchServiceLocator.getLiveMatchService().getMatchInfo(false)?.teamId
                ?: 0L
            // The first key in insertion order is treated as the left-hand team.
            val scoreBarLeftTeamId = uiTeamScores.keys.firstOrNull() ?: 0L
            val curAnchorId = MatchTracker.anchorId()
            MatchLogger.info(
                TAG,
                "checkScoreBarPosition: is1v1Match $is1v1Match, selfTeamId $selfTeamId, scoreBarLeftTeamId $scoreBarLeftTeamId, curAnchorId $curAnchorId"
            )
            // The check applies only with exactly two sides and all three ids non-zero. Team
            // matches flag any left team that is not the viewer's own team. 1v1 also accepts a
            // left id equal to the current anchor id: for example, self team 5, left 9 and anchor
            // 9 passes.
            if (curAnchorId != 0L && scoreBarLeftTeamId != 0L && selfTeamId != 0L && uiTeamScores.size == 2) {
                if (scoreBarLeftTeamId != selfTeamId) {
                    if (!is1v1Match)
                        abnormalTypeList.add(ScoreAbnormalType.SCORE_BAR_POSITION)
                    else if (curAnchorId != scoreBarLeftTeamId) {
                        abnormalTypeList.add(ScoreAbnormalType.SCORE_BAR_POSITION)
                    }
                }
            }
        }
    }

    fun checkScoreBarValue(abnormalTypeList: ArrayList<ScoreAbnormalType>) {
        // Prefers the cached team scores and falls back to the live ones. The check is skipped
        // unless the bar is in state 0 and both maps are non-empty and the same size. Each
        // differing team is then flagged: for example, UI {1:30,2:20} against data {1:30,2:25}
        // adds one SCORE_BAR_VALUE.
        var teamScoresToCheck: Map<Long, Long> = cachedTeamScores
        if (teamScoresToCheck.isEmpty())
            teamScoresToCheck = getDataTeamScores()
        if (scoreBarState != 0 || uiTeamScores.isEmpty() || teamScoresToCheck.isEmpty() || uiTeamScores.size != teamScoresToCheck.size)
            return

        for ((teamId, teamScore) in uiTeamScores) {
            if (teamId in teamScoresToCheck && teamScore != teamScoresToCheck[teamId])
                abnormalTypeList.add(ScoreAbnormalType.SCORE_BAR_VALUE)
        }
    }

    fun checkScoreUIConsistent(abnormalTypeList: ArrayList<ScoreAbnormalType>) {
        // Any quit-team score ends the check here. It is reported as SCORE_UI_CONSISTENT only when
        // the normal-tracking setting is on.
        if (dataTeamQuitScores.isNotEmpty()) {
            MatchLogger.warn(TAG, "checkScoreUIConsistent: dataTeamQuitScores.isNotEmpty() $dataTeamQuitScores")
            if (LiveMatchScoreTrackSetting.enableTrackNormal())
                abnormalTypeList.add(ScoreAbnormalType.SCORE_UI_CONSISTENT)
            return
        }

        if (scoreBarState != 0 || uiTeamScores.isEmpty() || uiAnchorScores.isEmpty())
            return
        // In individual matches, team and anchor scores are keyed by the same id, so each shared
        // id must carry the same score. The loop stops at the first mismatch.
        if (LayoutModeConfig.isIndividualMatch()) {
            if (uiTeamScores.size != uiAnchorScores.size || uiTeamScores.isEmpty())
                return

            for ((teamId, teamScore) in uiTeamScores)
                if (teamId in uiAnchorScores && uiAnchorScores[teamId] != teamScore) {
                    abnormalTypeList.add(ScoreAbnormalType.SCORE_UI_CONSISTENT)
                    break
                }
        } else if (LayoutModeConfig.isTeamMatch()) {
            if (anchorLinkmicPos.isEmpty() || uiAnchorScores.isEmpty() || uiTeamScores.isEmpty())
                return

            for ((teamId, teamScore) in uiTeamScores) {
                //符合条件的队员分数之和
                var anchorScoreSum: Long = 0
                for ((anchorId, anchorScore) in uiAnchorScores) {
                    if (teamAnchors[teamId]?.contains(anchorId) == true) {
                        anchorScoreSum += anchorScore
                    }
                    MatchLogger.info(TAG, "checkScoreUIConsistent: teamId $teamId, teamScore $teamScore, anchorId $anchorId, anchorScore $anchorScore, anchorScoreSum $anchorScoreSum")
                }
                if (teamScore != anchorScoreSum) {
                    abnormalTypeList.add(ScoreAbnormalType.SCORE_UI_CONSISTENT)
                    break
                }
            }
        }
    }

    /**
     * The pkResult codes are 0 for a win, 1 for a loss, 2 for a draw and -1 for none, the same
     * mapping checkScoreAbnormal uses.
     */
    fun checkScoreResultConsistent(
        pkResult: Int,
        abnormalTypeList: ArrayList<ScoreAbnormalType>
    ) {
        if (pkResult == -1)
            return
        val is1v1Match = LayoutModeConfig.is1v1Match()
        when {
            // Two-sided modes need exactly two bar entries, one of them the viewer's team. A win
            // without a strictly higher score is flagged, as is a loss without a strictly lower
            // score or a draw with unequal scores. For example, result 0 with self 40 and other 40
            // is flagged.
            is1v1Match || LayoutModeConfig.isTeamMatch() -> {
                val selfTeamId = MatchServiceLocator.getLiveMatchService().getMatchInfo(false)?.teamId
                    ?: 0L
                val selfDivideScore = uiTeamScores[selfTeamId]
                val otherDivideScore = uiTeamScores.entries.firstOrNull { it.key != selfTeamId }?.value
                if (uiTeamScores.size != 2 || selfTeamId == 0L || selfDivideScore == null || otherDivideScore == null)
                    return
                if (when (pkResult) {
                        0 -> selfDivideScore <= otherDivideScore
                        1 -> selfDivideScore >= otherDivideScore
                        2 -> selfDivideScore != otherDivideScore
                        else -> false
                    }
                )
                    abnormalTypeList.add(ScoreAbnormalType.SCORE_RESULT_CONSISTENT)
            }

            LayoutModeConfig.isIndividualMatch() -> {
                //积分全为0时，只有平局结果一致
                if (uiTeamScores.isNotEmpty() && uiTeamScores.values.all { it == 0L }) {
                    if (pkResult != 2)
                        abnormalTypeList.add(ScoreAbnormalType.SCORE_RESULT_CONSISTENT)
                    return
                }
                if (uiAnchorRank.isEmpty())
                    return
                val selfTeamId = MatchServiceLocator.getLiveMatchService().getMatchInfo(false)?.teamId
                    ?: 0L
                // The rank is looked up by the viewer's team id.
                var selfAnchorRank = uiAnchorRank[selfTeamId]
                if (selfAnchorRank == null) {
                    //没有自己的排名时取第一条
                    selfAnchorRank = uiAnchorRank.entries.firstOrNull()?.value ?: return
                }
                // Draws and unknown codes are never flagged in this mode.
                val isError = when (pkResult) {
                    0 -> selfAnchorRank != 1L   //预期是我第一
                    1 -> selfAnchorRank == 1L   //预期是我非第一
                    else -> false
                }
                if (isError)
                    abnormalTypeList.add(ScoreAbnormalType.SCORE_RESULT_CONSISTENT)
            }
        }
    }

    /**
     * Entry point, synchronized on this helper. Without a started match, an active match or valid
     * data, it calls fallback and checks nothing. After the match ends or drops off, it only flags
     * SCORE_DROP_OFF while results are shown. Otherwise it records the result text and runs the
     * bar checks. Outside 1v1 it then runs the personal-score and consistency checks. The result
     * check runs only at SHOW_RESULT.
     */
    @Synchronized
    fun checkScoreAbnormal(
        abnormalTypeList: ArrayList<ScoreAbnormalType>,
        pkResult: Int,
        pkStatus: String,
        fallback: () -> Unit
    ) {
        if (!matchStarted || !MatchServiceLocator.getLiveMatchService()
                .isInMatch() || !isDataValid()
        ) {
            MatchLogger.warn(TAG, "checkScoreAbnormal: return: matchStart $matchStarted")
            fallback()
            return
        }
        if (matchEnded || LayoutModeConfig.isMatchDropOff()) {
            if (pkStatus == MatchEventKey.SHOW_RESULT.value) {
                abnormalTypeList.add(ScoreAbnormalType.SCORE_DROP_OFF)
            }
            return
        }

        // A value of -1 leaves the previously recorded result text in place.
        if (pkResult != -1)
            this.pkResult = when (pkResult) {
                0 -> "win"
                1 -> "lost"
                2 -> "draw"
                else -> "none"
            }

        // The bar checks below return on their own when the state is not 0, so in that case only
        // SCORE_BAR_SHOW is added.
        if (scoreBarState != 0)
            abnormalTypeList.add(ScoreAbnormalType.SCORE_BAR_SHOW)
        checkScoreBarPosition(abnormalTypeList)
        checkScoreBarValue(abnormalTypeList)
        if (!LayoutModeConfig.is1v1Match()) {
            checkPersonalScoreShow(abnormalTypeList)
            checkPersonalScorePosition(abnormalTypeList)
            checkPersonalScoreValue(abnormalTypeList)
            checkScoreUIConsistent(abnormalTypeList)
        }

        if (pkStatus == MatchEventKey.SHOW_RESULT.value)
            checkScoreResultConsistent(pkResult, abnormalTypeList)
    }

    companion object {
        private const val TAG = "MatchScoreAccuracyHelper"

        @JvmStatic
        fun getDataTeamScores(): MutableMap<Long, Long> {
            val map: MutableMap<Long, Long> = LinkedHashMap()
            MatchServiceLocator.getLiveMatchService().getMatchInfo(false)?.teamScoresLiveData?.value?.forEach {
                map[it.teamId] = it.score
            }
            return map
        }
    }
}
