/*
 * Carries the inputs for the game result page; the opener shows nothing when no game is fetched or
 * when the previous score or previous rank is null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent

data class ResultPageParam(
    val gameId: String,
    val iconUrl: List<String>,
    val scoreList: List<GameParticipantScoreComponent>, // 参与者列表中的得分
    val hasMoreParticipants: Boolean,
    val userPreviousScore: Double?, // 此人在本游戏中的前序得分
    val userPreviousRank: Int?, //此人在本游戏中的前序排名
    val scoreType: RankType, // 分数类型
    val scoreOrder: RankingSortOrder, // 排名顺序
    val conversationId: String,
    val gameTaskID: String,
    val conversationType: Int
)
