package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.model.Board

/**
 * Represents the key ui state of intelligent boards upsert model.
 * @param upsertState see model [BoardUpsertCombinationModel].
 * @param readyToUpsert indicate the board is ready to upsert.
 * @param forceToUpsert indicate the existing board need to be updated.
 */
data class LiveIntelligentBoardsUpsertState(
        val upsertState: Async<BoardUpsertCombinationModel> = Uninitialized,
        val readyToUpsert: OneShot<Pair<Board, Int>?> = OneShot(null),
        val forceToUpsert: OneShot<Pair<Board, Bitmap?>?> = OneShot(null)  // pair<board, screenshotBitmap>
) : ViewState
