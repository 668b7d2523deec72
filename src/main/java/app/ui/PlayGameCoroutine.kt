package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot

// Coroutine body of GameChallengeCardReusedUISlot.playGame: launches the challenge's game.
internal fun playGameTask(
    context: Context,
    gameChallengeCardTemplate: GameChallengeCardTemplate,
    slot: GameChallengeCardReusedUISlot,
    ref: ValueBox<GameParticipantScoreComponent>,
    uid: String
): suspend (Any?) -> Unit = {
    InteractiveTaskServices.instance.gameLauncher().launchGame(
        context,
        gameChallengeCardTemplate.gameInfo.gameId,
        GameChallengePlayGameRequiredData(
            slot.sessionInfo().conversationId,
            gameChallengeCardTemplate.currentUserScore,
            ref.element,
            uid,
            gameChallengeCardTemplate.gameInfo.gameThumbnail.urls,
            false,
            gameChallengeCardTemplate.scores,
            gameChallengeCardTemplate.taskId,
            gameChallengeCardTemplate.hasMoreParticipants,
            gameChallengeCardTemplate.gameInfo.order,
            gameChallengeCardTemplate.gameInfo.rankType
        ),
        slot.gameMainFlowEventParameters(),
        { slot.onGameFinished() }
    )
}
