/*
 * Returns true only when ExperimentGate11 is on, the context is not from effect discover, and the
 * cell is cell_photos, cell_text or cell_story; a null context counts as not from effect discover.
 */
package app.ui

import android.content.Context

object PhotoCellChecker {
    @JvmStatic
    fun canShowPhotoCell(
        context: Context?,
        cellState: CellContextState
    ): Boolean =
        ExperimentGate11.isEnabled() && (context?.let { context -> FeedContextParams.from(context).isFromEffectDiscover() }
            ?: false).not() && (cellState.getCellName() == "cell_photos" || cellState.getCellName() == "cell_text" || cellState.getCellName() == "cell_story")
}
