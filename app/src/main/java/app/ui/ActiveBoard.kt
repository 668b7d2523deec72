/*
 * Board state variant that carries the Board which is currently active.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class ActiveBoard(
    val board: Board,
) : BoardState2()
