/*
 * Board state variant that carries a Board to be rendered again.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class ReRenderBoard(
    val board: Board,
) : BoardState2()
