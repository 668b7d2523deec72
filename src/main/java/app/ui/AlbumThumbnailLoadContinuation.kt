/*
 * Runs as a suspend block inside a coroutine scope. It loads a thumbnail for the given media at a
 * fixed pixel size, then publishes the result into the view model's UI state, all between matching
 * begin and end trace markers.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.ss.android.ugc.aweme.album.AlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.CoroutineScope

class AlbumThumbnailLoadContinuation(
    val context: Context,
    val mediaModel: MediaModel,
    val viewModel: AlbumUpdateGuideViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val marker = "AlbumUpdateGuideViewModel@c21.loadThumbnailBitmap\$1\$1"
        TraceLogger.begin(marker)

        // 88 by 145 dp, each converted to pixels and rounded, sets the requested thumbnail size.
        val imageSize = Size(
            DimensionUtils2.roundToPx(DpConverter2.dpToPx(88)),
            DimensionUtils2.roundToPx(DpConverter2.dpToPx(145))
        )

        val bitmap: Bitmap? = ImageLoader.loadSuspend(context, mediaModel, imageSize)

        // Publish the new state with a compare-and-set retry loop.
        var current: AlbumUpdateGuideUiState?
        do {
            current = viewModel.uiState.value
            // A null bitmap yields a null state, so a failed load clears any earlier thumbnail.
            val next: AlbumUpdateGuideUiState? = bitmap?.let {
                AlbumUpdateGuideUiState(it, mediaModel.isVideo())
            }
        } while (!viewModel.uiState.compareAndSet(current, next))

        TraceLogger.end(marker)
    }
}
