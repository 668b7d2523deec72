package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel

/**
 * 把新的游戏状态交给 view model 持有的 LetsDance facade（没有 facade 时不做任何事）。
 */
public suspend fun LetsDanceBaseViewModel.updateGameState(
    gameState: GameState
) {
    // The returned state is discarded; only the update itself matters here.
    resourceManager?.updateGameState(gameState)
}
