/*
 * Groups the inputs for loading one photo page's image, including placeholder mode and blur-hash
 * height.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

data class ImageLoadParam(
    val position: Int,
    val photoModel: PhotoModeImageUrlModel,
    val itemParams: VideoItemParams?,
    val photoModePlaceholderType: DisplayMode5,
    val blurHashHeight: Int,
    val isOriginal: Boolean?,
)
