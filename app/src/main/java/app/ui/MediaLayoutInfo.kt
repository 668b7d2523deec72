/*
 * Pairs a media item with the rectangle of the view that lays it out.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

data class MediaLayoutInfo(
    val media: MediaModel,
    val layoutViewSize: Rect,
)
