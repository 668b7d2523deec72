/*
 * Bundles what a photo page needs to bind, including its interaction-area description;
 * instantiateItem builds one per non-VSA photo page.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

data class BindDataWithDescription(
    val position: Int,
    val photoModel: PhotoModeImageUrlModel,
    val param: VideoItemParams?,
    val descriptionComponents: FeedInteractionAreaInfo?,
    val isOriginal: Boolean?,
) : LiveMessageMarker {
    /**
     * Uses the BindData prefix, as BindDataWithShrink does.
     */
    override fun toString() =
        "BindData(position=$position, photoModel=$photoModel, param=$param, " +
            "descriptionComponents=$descriptionComponents, isOriginal=$isOriginal)"
}
