package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot

// Coroutine body of GameChallengeCardReusedUISlot.buildPlayGame: launches the game without a finish callback.
internal fun buildPlayGameTask(
    activity: HostActivity,
    gameChallengeCardTemplate: GameChallengeCardTemplate,
    slot: GameChallengeCardReusedUISlot,
    scoreOwnerUid: String,
    otherScore: GameParticipantScoreComponent?,
    otherUid: String,
    param: GameMainFlowEventParameters
): suspend (Any?) -> Unit = {
    InteractiveTaskServices.instance.gameLauncher().launchGame(
        activity,
        gameChallengeCardTemplate.gameInfo.gameId,
        GameChallengePlayGameRequiredData(
            slot.sessionInfo().conversationId,
            gameChallengeCardTemplate.currentUserScore,
            // The other player's score is left out when it belongs to this user
            if ((UserServiceLocator.instance.accountService as UserSession).isSelf(scoreOwnerUid)) null else otherScore,
            otherUid,
            gameChallengeCardTemplate.gameInfo.gameThumbnail.urls,
            false,
            gameChallengeCardTemplate.scores,
            gameChallengeCardTemplate.taskId,
            gameChallengeCardTemplate.hasMoreParticipants,
            gameChallengeCardTemplate.gameInfo.order,
            gameChallengeCardTemplate.gameInfo.rankType
        ),
        param,
        null
    )
}
