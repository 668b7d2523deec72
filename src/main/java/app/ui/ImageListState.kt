/*
 * Immutable state for an image list, updated by data-class copy. The fetch, upload, use-effect and
 * cancel-display statuses start AsyncUninitialized, the count starts at 0, upload progress at -1
 * and isEmptyList at null, and the items live in listState.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem

data class ImageListState(
    val fetchListStatus: LoadState3<Boolean> = AsyncUninitialized,
    val isEmptyList: Boolean? = null,
    val totalImageCount: Int = 0,
    val uploadImageStatus: LoadState3<UploadStatus3> = AsyncUninitialized,
    val uploadImageProgress: Long = -1,
    val useEffectStatus: LoadState3<Boolean> = AsyncUninitialized,
    val cancelDisplayStatus: LoadState3<Boolean> = AsyncUninitialized,
    override val listState: AssemListState<ImageItem> = AssemListState()
) : ExtendedListContract<ImageListState, ImageItem>
