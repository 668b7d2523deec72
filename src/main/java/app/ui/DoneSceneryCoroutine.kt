/*
 * Saves the scenery edit by applying the chosen layout type to the current board item, uploading
 * the preview bitmap when a non-zero layout type needs an image, then upserting the item through
 * the board API. All the work runs inside runCatching, so any thrown error, including an upsert
 * result with no data, becomes a failed result. Afterwards exactly one of sceneryDoneSave or
 * sceneryDoneError is called on the main dispatcher.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.CoverImageModel
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel
import com.bytedance.android.livesdk.model.SizeSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import alrelin.api.anchor.UpsertBoardItemReq

suspend fun SceneryApplyViewModel.doneScenery() = coroutineScope {
    val result = runCatching {
        val boardItem = hierarchyData.getBoardItem()
        sceneryAbility.setLoading(true)
        // Without a preview URI the block ends early as a success and skips the upsert, so
        // sceneryDoneSave still runs.
        imageAbility.getPreviewUri() ?: return@runCatching
        if (null != boardItem) {
            val sceneryType = layoutAbility.getLayoutType()
            boardItem.sceneryContent?.sceneryType = sceneryType
            // Layout type 0 drops the image; any other type rebuilds it from the uploaded preview.
            if (sceneryType == 0) {
                boardItem.sceneryContent?.imageContent?.image = null
            } else {
                boardItem.sceneryContent?.imageContent?.let { content ->
                    val model = ImageModel()
                    val previewBirmap = imageAbility.getPreviewBitmap()
                    var data: CoverImageModel? = null;
                    if (previewBirmap != null) {
                        // Width and height are stored as SizeSpec values with mode 2; for example,
                        // a 1080x1920 bitmap gives the values 1080 and 1920.
                        val bitmapMeteData =  SizeSpec()
                        bitmapMeteData.mode = 2
                        bitmapMeteData.value = previewBirmap.width
                        content.imageWidth = bitmapMeteData
                        val bitmapMateData2 =  SizeSpec()
                        bitmapMateData2.mode = 2
                        bitmapMateData2.value = previewBirmap.height
                        content.imageHeight = bitmapMateData2

                        var response = LiveApiClient.getInstance().create(LiveBoardApi::class.java)
                            .uploadImage(ImageUploadUtils.fromBitmap(previewBirmap))
                        data = response.data
                    }
                    // If no bitmap was available, data stays null and the image is set with a null
                    // uri and null urls.
                    model.uri = data?.uri
                    model.urls = data?.urlList
                    content.image = model
                }
            }
        }
        val request = UpsertBoardItemReq()
        request.boardItem = boardItem
        val response = LiveApiClient.getInstance().create(LiveBoardApi::class.java)
            .suspendUpsertBoardItem(request)
        // A response without data fails the block, so sceneryDoneError runs and shows the error
        // toast.
        if (null == response.data) {
            throw IllegalStateException("upsert_item returned no data")
        } else {
            // The returned boardItemId is written back onto the held item, or 0 when it is absent.
            hierarchyData.getBoardItem()?.id = response.data?.boardItemId ?: 0L
            BoardSaveTimingHolder.endEditSegment()
        }
    }
    if (result.isSuccess) {
        withContext(Dispatchers.Main) {
            sceneryDoneSave()
        }
    }
    if (result.exceptionOrNull() != null) {
        withContext(Dispatchers.Main) {
            sceneryDoneError()
        }
    }
}
