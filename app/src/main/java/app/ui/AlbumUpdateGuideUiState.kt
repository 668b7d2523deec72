/*
 * Holds a loaded thumbnail bitmap and whether its source media is video.
 */
package app.ui

import android.graphics.Bitmap

data class AlbumUpdateGuideUiState(
    val bitmap: Bitmap,
    val isVideo: Boolean,
)
