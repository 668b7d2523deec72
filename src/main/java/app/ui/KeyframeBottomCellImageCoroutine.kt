/*
 * Waits for the cell state's deferred image between trace markers and sets it on the view; a
 * missing job or a null result clears the image.
 */
package app.ui

import android.widget.ImageView

suspend fun keyframeBottomCellImageCoroutine(
    view: ImageView,
    cellState: TakoKeyframeCellState
) {
    TraceLogger.begin("KeyframeBottomCellImageStyle@ef0c.onBindItemView$1$1")
    val imageBitmap = cellState.imageDeferJob?.await()
    view.setImageBitmap(imageBitmap)
    TraceLogger.end("KeyframeBottomCellImageStyle@ef0c.onBindItemView$1$1")
}
