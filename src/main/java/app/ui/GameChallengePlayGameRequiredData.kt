/*
 * Bundles what the game launcher needs to start a challenge game: the conversation, both players'
 * scores, the full score list, the task id and the ranking settings.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent

data class GameChallengePlayGameRequiredData(
    val conversationId: String,
    val selfGameInfo: GameParticipantScoreComponent?,
    val otherGameInfo: GameParticipantScoreComponent?,
    val otherUid: String?,
    val thumbnail: List<String?>,
    val isStartGame: Boolean,
    val scoreList: List<GameParticipantScoreComponent>?,
    val taskId: String?,
    val hasMoreParticipants: Boolean,
    val sortOrder: RankingSortOrder?,
    val scoreType: RankType?
)
