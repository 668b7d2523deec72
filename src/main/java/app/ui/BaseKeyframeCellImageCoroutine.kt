/*
 * Waits for the cell state's deferred image between trace markers and binds it to the view; a
 * missing job or a null result clears the image.
 */
package app.ui

import android.widget.ImageView

suspend fun baseKeyframeCellImageCoroutine(
    cellState: KeyframeCellState,
    view: ImageView
) {
    TraceLogger.begin("BaseKeyframeCell@2200.onBindItemView$1$1")
    val imageBitmap = cellState.imageDeferJob?.await()
    view.setImageBitmap(imageBitmap)
    TraceLogger.end("BaseKeyframeCell@2200.onBindItemView$1$1")
}
