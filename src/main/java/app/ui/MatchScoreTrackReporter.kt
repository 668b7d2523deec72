/*
 * Builds and sends score-tracking data for matches. reportScoreDelay writes averaged delays and
 * the update count from the shared scoreMetrics object into JSON objects supplied by the caller.
 * reportScoreAbnormal gathers match, user and room context plus a locked snapshot of a
 * MatchScoreAccuracyHelper3's maps into JSON objects, then passes them to both ErrorReporter and
 * EventReporter. getSubMatchType supplies the sub-type from the common report parameters or
 * derives it.
 */
package app.ui

import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdk.userservice.UserService
import org.json.JSONObject

class MatchScoreTrackReporter : MatchMonitorBase() {
    companion object {
        @JvmField
        var scoreMetrics: MatchScoreAccuracyHelper? = null

        @JvmStatic
        fun reportScoreDelay(countData: JSONObject, delayData: JSONObject) {
            // Nothing is written when tracking is off or no update was counted, which avoids
            // dividing by zero. For example, a delay sum of 900 over 3 updates reports 300.
            if (!LiveMatchScoreTrackSetting.enableTrack())
                return

            scoreMetrics?.let {
                if (it.updateCount > 0) {
                    putLong("score_update_delay", it.updateDelaySum / it.updateCount, delayData)
                    putLong("score_message_delay", it.messageDelaySum / it.updateCount, delayData)
                    putLong("client_score_update_delay", it.clientUpdateDelaySum / it.updateCount, delayData)

                    putInt(it.updateCount, "score_update_count", countData)
                }
            }
        }

        @JvmStatic
        fun reportScoreAbnormal(
            checkSource: String,
            abnormalTypeList: List<ScoreAbnormalType>,
            metricsHelper: MatchScoreAccuracyHelper3
        ) {
            // Match info may be null, and each field read from it then falls back to "unknown",
            // "0", 0 or the text null.
            val aa = MatchServiceLocator.getLiveMatchService().getMatchInfo(false)
            val challengeModel = JSONObject()
            val challengeModel2 = JSONObject()
            val challengeModel3 = JSONObject()
            val eventName = "score_abnormal_check"
            val matchName = aa?.matchType?.let { MatchTypeNames.getMatchTypeName(it) } ?: "unknown"
            // The scene code is the plain sum of every entry's value, so a type listed twice
            // counts twice.
            val sceneCode = abnormalTypeList.sumOf { it.value }
            val sceneList = abnormalTypeList.map { it.valueStr }
            // Set to 1 once the battle state has reached PUNISH_START or later, otherwise 0.
            val isPunishing =
                if (MatchServiceLocator.getLiveMatchService().getBattleState(false) >= BattleState.PUNISH_START) 1 else 0
            putString("event_id", eventName, challengeModel)
            putString("user_type", if (BattleReporter.isAnchorUser()) "anchor" else "user", challengeModel)
            putString("match_type", matchName, challengeModel)
            putString("sub_match_type", getSubMatchType(), challengeModel)
            putString("check_source", checkSource, challengeModel)
            putInt(
                isPunishing,
                "is_during_punishing",
                challengeModel
            )
            putInt(
                sceneCode,
                "abnormal_scene_code",
                challengeModel
            )
            putString(
                "is_match_score_optimize",
                if (SettingsManager.getBooleanValue("live_match_score_optimize_enable", false)) "1" else "0",
                challengeModel
            )

            // challengeModel2 holds identities, match ids and the score snapshot, challengeModel
            // holds the summary fields, and challengeModel3 stays empty.
            putString(
                "user_id",
                UserService.getInstance().user().currentUserId.toString(),
                challengeModel2
            )
            putString("anchor_id", MatchTracker.anchorId().toString(), challengeModel2)
            putString("room_id", MatchTracker.roomId().toString(), challengeModel2)
            putString("channel_id", (aa?.channelId).toString(), challengeModel2)
            putString("pk_id", aa?.pkId?.toString() ?: "0", challengeModel2)
            putLong("team_id", aa?.teamId ?: 0L, challengeModel2)
            putString("match_type", matchName, challengeModel2)
            putLong("pk_remain_time", MatchGuestTracker.punishDuration, challengeModel2)
            putInt(sceneCode, "abnormal_scene_code", challengeModel2)
            putString("abnormal_scene_list", sceneList.toString(), challengeModel2)
            putInt(
                isPunishing,
                "is_during_punishing",
                challengeModel2
            )
            // Locks the same monitor as the helper's synchronized checkScoreAbnormal, so no run of
            // that method on this helper can interleave with the snapshot.
            synchronized(metricsHelper) {
                putString("data_team_scores", MatchScoreAccuracyHelper3.getDataTeamScores().toString(), challengeModel2)
                putString("data_team_quit_scores", metricsHelper.dataTeamQuitScores.toString(), challengeModel2)
                putString("data_anchor_scores", metricsHelper.dataAnchorScores.toString(), challengeModel2)
                putString("cached_data_team_scores", metricsHelper.cachedTeamScores.toString(), challengeModel2)
                putString("ui_team_scores", metricsHelper.uiTeamScores.toString(), challengeModel2)
                putString("ui_anchor_scores", metricsHelper.uiAnchorScores.toString(), challengeModel2)
                putString("ui_anchor_rank", metricsHelper.uiAnchorRank.toString(), challengeModel2)
                putString("ui_anchor_linkmic_pos", metricsHelper.anchorLinkmicPos.toString(), challengeModel2)
                putString("ui_anchor_linkmic_pos_start", metricsHelper.anchorLinkmicPosStart.toString(), challengeModel2)
                putString("ui_anchor_score_unshow", metricsHelper.anchorScoreUnshow.toString(), challengeModel2)
                putString("team_anchors", metricsHelper.teamAnchors.toString(), challengeModel2)
                putString("pk_result", metricsHelper.pkResult, challengeModel2)
            }
            ErrorReporter.report(
                "ttlive_client_match_exception_monitor", challengeModel, challengeModel3, challengeModel2
            )
            // The fifth argument is true when more than two link-mic users are present or the
            // match type is not "1v1".
            EventReporter.report(eventName, challengeModel2, challengeModel, challengeModel3,
                MatchServiceLocator.getMultiHostService().getLinkMicUsers(true).size > 2 || challengeModel2.optString("match_type") != "1v1",
                1, true)
        }

        /**
         * Uses the sub_match_type already in the common parameters when present. Otherwise it
         * derives a name from the match type and the number of link-mic users.
         */
        @JvmStatic
        fun getSubMatchType(): String {
            return (BattleReporter.commonParams as LinkedHashMap<*, *>)["sub_match_type"] as String?
                ?: MatchTypeNames.getSubMatchTypeName(
                    MatchServiceLocator.getLiveMatchService().getMatchType(),
                    MatchServiceLocator.getMultiHostService().getLinkMicUsers(true).size
                )
        }
    }
}
