/*
 * Immutable snapshot of one video's playback progress, completion flag and optional frame.
 */
package app.ui

import android.graphics.Bitmap

data class LivePhotoPlayProgressSyncInfo(
    val isPhotoDetail: Boolean,
    val vid: String,
    val progressTimeMs: Int,
    val isPlayComplete: Boolean,
    val bitmap: Bitmap?
)
