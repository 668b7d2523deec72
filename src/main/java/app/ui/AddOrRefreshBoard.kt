/*
 * Picks a renderer from the board config's applyStyle1Bar flag and hands it the context, board and
 * action.
 */
package app.ui

import android.content.Context

internal suspend fun BoardManager.addOrRefreshBoard(context: Context, item: EffectBoard, type: BoardAction) {
    val handler = if (item.config.applyStyle1Bar) BoardRendererImpl(this@addOrRefreshBoard) else ItemAddHandler(
        this@addOrRefreshBoard
    )
    handler.handle(context, item, type = type)
}
