/*
 * Checks whether the match scores held by the tracker agree with the UI, and reports mismatches.
 * resetScoreData wipes per-match state, and updateUiAnchorLinkMicPos syncs the tracked anchors
 * with the current co-host list. checkScoreAbnormal runs the comparison, starting a repeating
 * main-thread check after the first start animation ends and stopping it when the result is shown.
 * Tracker collections and flags are touched only inside synchronized(tracker), and each public
 * entry point returns at once when score tracking is disabled.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ResultReporter {

    // 定期检查协程控制
    private var periodicJob: Job? = null
    /**
     * Stays true after SHOW_RESULT stops the job, so the periodic loop is not restarted until
     * resetScoreData clears this flag.
     */
    private var periodicStarted = false  // 是否已启动定期检查

    // 比分准确性追踪器
    private val tracker = ScoreAccuracyTracker()

    /**
     * Its resume state and window visibility gate checkScoreAbnormal; when it is null, isResume is
     * false and in-match checks return early.
     */
    var matchWidget: MatchBaseWidget? = null

    /**
     * 停止定期检查
     */
    private fun stopPeriodicCheck() {
        LiveLogger.logInfo("MatchScoreAccuracyHelper", "stopPeriodicCheck: ")
        periodicJob?.cancel()
        periodicJob = null
    }

    /**
     * 重置比分相关数据
     *
     * @param clearHistory 是否清除历史比分记录
     */
    fun resetScoreData(clearHistory: Boolean) {
        LiveLogger.logDebug("MatchScoreAccuracyHelper", "resetScoreData: clearAll $clearHistory")
        if (!LiveMatchScoreTrackSetting.enableTrack()) return

        stopPeriodicCheck()
        periodicStarted = false
        MatchScoreTrackReporter.scoreMetrics = null
        synchronized(tracker) {
            LiveLogger.logDebug("MatchScoreAccuracyHelper", "resetScoreData: clearAll $clearHistory")
            // With false, history and team anchors survive the reset; checkScoreAbnormal passes
            // true when no match is running.
            if (clearHistory) {
                tracker.scoreHistory.clear()
                tracker.teamAnchors.clear()
            }

            tracker.scoreChanges.clear()
            tracker.personalRanks.clear()
            tracker.uiAnchorScores.clear()
            tracker.uiAnchorRank.clear()
            tracker.anchorLinkmicPos.clear() // 当前连线中主播id
            tracker.anchorLinkmicPosStart.clear() // 最先获取的第一组主播id
            tracker.anchorScoreUnshow.clear()
            tracker.cachedTeamScores.clear()

            tracker.matchStarted = false
            tracker.pkResult = "none"
            tracker.matchEnded = false
        }
    }


    fun updateUiAnchorLinkMicPos(matchEnded: Boolean) {
        if (!LiveMatchScoreTrackSetting.enableTrack()) return
        synchronized(tracker) {
            LiveLogger.logDebug("MatchScoreAccuracyHelper", "updateUiAnchorLinkMicPos: hostListChanged: $matchEnded, " + "this.hostListChanged: ${tracker.matchEnded}")
            // Sticky: once true it stays true until resetScoreData clears it, so a later false
            // call cannot undo it.
            tracker.matchEnded = matchEnded || tracker.matchEnded
            // 更新服务端id
            val newServerUids = LinkMicServices.getMultiHostService().coHostUsers.map { it.battleId }
            // The rebuild below runs only when the co-host battle ids differ from the tracked
            // list. Anchors that remain keep their scores and ranks, and new ones start at 0.
            if (tracker.anchorLinkmicPos != newServerUids) {
                tracker.anchorLinkmicPos.clear()
                LinkMicServices.getMultiHostService().coHostUsers.forEach {
                    val uid = it.battleId
                    LiveLogger.logDebug("MatchScoreAccuracyHelper", "updateUiAnchorLinkMicPos: coHostUser uid: $uid")
                    tracker.anchorLinkmicPos.add(uid)
                    // 初始化比分和排名
                    if (!tracker.uiAnchorScores.containsKey(uid)) tracker.uiAnchorScores[uid] = 0
                    if (!tracker.uiAnchorRank.containsKey(uid)) tracker.uiAnchorRank[uid] = 0
                }
                // 只存第一次
                if (tracker.anchorLinkmicPosStart.isEmpty()) tracker.anchorLinkmicPosStart.addAll(
                    tracker.anchorLinkmicPos
                )
                tracker.sortUiScores()
                tracker.mergeTeamQuitScores()
                if (LayoutModeConfig.isIndividualMatch() && tracker.personalRanks.size != tracker.anchorLinkmicPos.size) {
                    // In individual matches, ranks of anchors no longer connected are dropped when
                    // the two counts disagree.
                    tracker.personalRanks.keys.retainAll(tracker.anchorLinkmicPos)
                }
            }
        }
    }

    fun checkScoreAbnormal(result: Int, checkSource: String) {
        if (!LiveMatchScoreTrackSetting.enableTrack()) return

        val isAppBackground =
            ServiceManager.getService(IHostAppContext::class.java).isAppBackground
        val isResume = matchWidget?.isResumed == true
        var isCohostWindowVisible = false
        try {
            val timestamp = GiftLogDispatcher.timestamp
            // The window counts as visible only if it is shown with a non-empty on-screen
            // rectangle. Any exception leaves it false, so the check returns below.
            matchWidget?.getWindowView(timestamp)?.let { view ->
                if (view.isShown) {
                    val bounds = Rect()
                    if (view.getGlobalVisibleRect(bounds) && bounds.height() > 0 && bounds.width() > 0) {
                        isCohostWindowVisible = true
                    }
                }
            }
        } catch (e: Exception) {
            LiveLogger.logInfo(
                "MatchScoreAccuracyHelper", "isCoHostWindowVisible exception: $e"
            )
        }
        LiveLogger.logDebug(
            "MatchScoreAccuracyHelper",
            "checkScoreAbnormal: checkSource $checkSource, result $result, " + "isInMatch ${LinkMicServices.getLiveMatchService().isInMatch()}, " + "isBackground $isAppBackground, isResumed $isResume, " + "isCohostWindowVisible $isCohostWindowVisible"
        )

        // 不在比赛中要重置比分相关数据
        if (!LinkMicServices.getLiveMatchService().isInMatch()) {
            // Leaving the match clears everything, including history. If this runs from the
            // periodic job, the reset cancels that job and its next delay ends the loop.
            resetScoreData(true)
            return
        }
        // Scores are compared only while the co-host window can be seen, so background or paused
        // states never produce reports or start the timer.
        if (isAppBackground || !isResume || !isCohostWindowVisible) return

        // 启动定期检查（仅在首次动效结束时）
        if (checkSource == ResultKeyEnum.START_ANIMATION_END.value && !periodicStarted) {
            periodicStarted = true
            // 启动定期检查
            LiveLogger.logDebug("MatchScoreAccuracyHelper", "startPeriodicCheck: ")
            stopPeriodicCheck()
            // The loop calls this method again every SCORE_CHECK_PERIOD_MS with result 0 and
            // source PERIODIC, and runs until periodicJob is cancelled.
            periodicJob = CoroutineScope(Dispatchers.Main).launch {
                while (true) {
                    // 间隔一段时间检查比分一致性
                    delay(ScoreConstants.SCORE_CHECK_PERIOD_MS)
                    checkScoreAbnormal(0, ResultKeyEnum.PERIODIC.value)
                }
            }
        }

        // 定期检查时若没有启动定时器，不执行检查
        if ((checkSource == ResultKeyEnum.PERIODIC.value) && !periodicStarted) return

        // 展示结果时停止定期检查
        if (checkSource == ResultKeyEnum.SHOW_RESULT.value) stopPeriodicCheck()

        val reportData = mutableListOf<ScoreAbnormalType>()
        // With normal tracking enabled the list is never empty, so a report is sent even when no
        // abnormality is found.
        if (LiveMatchScoreTrackSetting.enableTrackNormal()) reportData.add(ScoreAbnormalType.NORMAL)

        // A failure inside the check is logged and swallowed; entries added before it are still
        // reported.
        try {
            synchronized(tracker) {
                tracker.checkAbnormalScores(
                    reportData, result, checkSource, ScoreUtils::calculateRankFromScore
                )
            }
        } catch (e: Exception) {
            LiveLogger.logInfo("MatchScoreAccuracyHelper", "checkScoreAbnormal: exception $e")
        }

        // Nothing is reported when normal tracking is off and the check added no abnormality.
        if (reportData.isEmpty()) return
        MatchScoreTrackReporter.reportScoreAbnormal(checkSource, reportData, tracker)
    }

}
