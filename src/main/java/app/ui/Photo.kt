/*
 * Describes one media item, photo or video, with its paths, size, dimensions, selection state and
 * extra photo data. Every field has a default, so callers can set only the fields they need.
 */
package app.ui

import com.ss.android.ugc.aweme.data.media.MediaPhotoExtraData

data class Photo(
    val position: Int = 0,
    val id: String = "",
    val path: String = "",
    val mimeType: String? = "",
    val duration: Int = 0,
    val isChecked: Boolean = false,
    val num: Int = 0,
    val pictureType: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val size: Long = 0L,
    val fileName: String? = "",
    val isVideo: Boolean = false,
    val videoCoverPath: String = "",
    val originPath: String = "",
    val photoExtraData: MediaPhotoExtraData = MediaPhotoExtraData()
)
