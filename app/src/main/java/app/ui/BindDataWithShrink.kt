/*
 * Carries the inputs for binding one photo page, plus a shrinking flag; the secondary constructor
 * covers the common case.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

data class BindDataWithShrink(
    val position: Int,
    val photoModel: PhotoModeImageUrlModel,
    val param: VideoItemParams?,
    val descriptionComponents: Unit?,
    val isShrinking: Boolean,
    val isOriginal: Boolean?,
) {
    /**
     * Leaves descriptionComponents null and isShrinking false, so callers pass only position,
     * model, params and the original flag.
     */
    constructor(
        position: Int,
        photoModel: PhotoModeImageUrlModel,
        param: VideoItemParams?,
        isOriginal: Boolean?,
    ) : this(position, photoModel, param, null, false, isOriginal)

    override fun toString() =
        "BindData(position=$position, photoModel=$photoModel, param=$param, " +
            "descriptionComponents=$descriptionComponents, isShrinking=$isShrinking, isOriginal=$isOriginal)"
}
