/*
 * A board cell item for live decorations that returns a structured change payload when diffed
 * against another board cell item.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.model.Board

data class LiveDecorationItem(
    override val board: Board,
    override val localBitmap: Bitmap?,
    override val isDisplaying: Boolean,
    override val displayAppealStatus: Int,
    override val isSpoSponsorshipDisclosure: Boolean,
) : BoardCellItem2(
    board,
    localBitmap,
    isDisplaying,
    displayAppealStatus,
    isSpoSponsorshipDisclosure,
) {

    override fun getChangePayload(item: DiffItem2): Any? {
        return if (item !is BoardCellItem2) {
            super.getChangePayload(item)
        } else {
            // Only the first board item of type 6 on each side is compared. If just this board
            // lacks one, the inequality check still reports a change, so the flag is false only
            // when both exist and are equal.
            val permitNumItem = board.boardItemList.firstOrNull { it.boardItemType == 6 }
            val otherPermitNumItem = item.board.boardItemList.firstOrNull { it.boardItemType == 6 }
            // Each flag is computed independently; for example, a changed status with the same
            // display state and preview URI yields only isPullBlackChanged true.
            DecorationDisplayDiffStatus(
                isDisplayChanged = item.isDisplaying != isDisplaying,
                isPullBlackChanged = (item.board.status != board.status),
                isPreviewChanged = (item.board.previewImageUri != board.previewImageUri),
                // A missing type-6 item on the other board always counts as a change
                isBoardPermitNumChanged = otherPermitNumItem == null || otherPermitNumItem != permitNumItem,
            )
        }
    }
}
