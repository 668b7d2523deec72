package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot

// Coroutine body of GameChallengeCardReusedUISlot.openResultPage: loads the game, then shows the result
// page on the main dispatcher if the user has a previous score and rank.
internal fun openResultPageTask(
    pageParam: ResultPageParam,
    slot: GameChallengeCardReusedUISlot,
    gameChallengeCardTemplate: GameChallengeCardTemplate
): suspend (Any?) -> Unit = task@{
    val gameIds = ArrayList<String>()
    gameIds.add(pageParam.gameId)
    val games = InteractiveTaskServices.instance.gameResultService()
        .fetchGames(slot.cardView().context, gameIds)
    // With no game fetched, no result page is shown.
    if (games.isEmpty()) return@task
    // The result page needs both a previous score and a previous rank; lacking either, nothing
    // opens.
    if (pageParam.userPreviousScore == null) return@task
    if (pageParam.userPreviousRank == null) return@task
    // Only showing the page moves to the main dispatcher; the fetch runs on the caller's context.
    runOnContext(
        MainDispatcherHolder.dispatcher,
        showResultPageTask(slot, pageParam, games, gameChallengeCardTemplate)
    )
}
