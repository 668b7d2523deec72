/*
 * Handles the result of a media-choosing activity. For three accepted request codes with a
 * RESULT_OK result, it reads the creative info and the chosen media list from the Intent and shows
 * a loading dialog that is created once and reused. When a feature flag is on, it also adds
 * per-item metadata to the Intent. It then reports a selection event and passes the media to
 * cropAndCopy, with a callback that carries the Intent, this handler and the result code. All of
 * this happens in one call, so any extras added under the flag are already on the Intent when that
 * callback gets it.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel
import com.ss.android.ugc.aweme.creative.model.EditPageFunctionTracking
import com.ss.android.ugc.aweme.creative.model.publish.EditDescMobModel
import com.ss.android.ugc.aweme.image.thumbnail.MediaMetadata
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import java.io.Serializable
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS97S0201000_7

class ChooseResultHandler(
    val host: HostActivity
) : ActivityResultListener2 {

    var loadingDialog: CreativeDialogWrapper? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only request codes 10005, 10011 and 10007 are handled; any other result is ignored.
        if (requestCode != 10005 && requestCode != 10011 && requestCode != 10007) return
        // -1 is Activity.RESULT_OK, so cancelled picks stop here before any dialog is created.
        if (resultCode != -1) return

        val creativeInfo = BundleHelper2.readCreativeInfo(data)
        val mediaData = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // A null or empty list logs a warning and returns before the dialog or event, so the code
        // below can count on at least one item.
        if (mediaData == null || mediaData.isEmpty()) {
            ToolsLog.warn(
                "selectedMediaData is invalid when onChosenResult invoked in PhotoModeChooseResultImpl"
            )
            return
        }

        // Show loading dialog after a delay
        if (loadingDialog == null) {
            // The dialog is created only on the first accepted result, with its progress indicator
            // turned off, and is reused after that.
            loadingDialog = CreativeDialogManager.createLoadingDialog(
                host, 1119,
                CreativeLoadingDialogBuilder().also { it.showProgress(false) }
            ) as CreativeDialogWrapper
        }
        loadingDialog?.delayShow(CreativeDialogManager.defaultDelay())

        val enabled = FeatureFlags79.enabled()
        // When the flag is on, each item is resized through writeNleResizedCopy with one shared
        // mob param model. Its id, the resize result and its aigcInfo type (0 when aigcInfo is
        // null) become one MediaMetadata entry.
        if (enabled) {
            val mobParamModel = CommonMobParamModel(
                false, "", false, "", false, false,
                false, null, null, false, null, null, null, null,
                EditDescMobModel(0), ArrayList(), null, false,
                "", false, -1L, -1, -1, -1, -1,
                EditPageFunctionTracking(false, false, false, false, false, false), 0, "",
                ArrayList(), "video", null, null, null
            )

            val aigcInfoList = ArrayList<MediaMetadata>()

            for (item in mediaData) {
                val firstImageId = item.id
                val selectedAigcInfo = writeNleResizedCopy.resize(item.path(), mobParamModel)
                val aigcInfo = item.aigcInfo
                val type = if (aigcInfo != null) aigcInfo.type else 0
                aigcInfoList.add(MediaMetadata(firstImageId, selectedAigcInfo, type))
            }

            val selectedAigcInfo2 = mobParamModel.aigcCreationSource
            val pair = Pair(aigcInfoList, selectedAigcInfo2)
            val aigcPhotoList = pair.first
            val aigcCreationSource = pair.second

            // The metadata list and the model's aigcCreationSource go onto the same Intent that is
            // later handed to the crop callback.
            data.putParcelableArrayListExtra("aigc_type_for_add_images", aigcPhotoList)
            data.putExtra("aigc_creation_source", aigcCreationSource as Serializable)
        }

        // Report mob event
        val selectedMediaData = (data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data"))
            ?: emptyList<MediaModel>()

        var imageCount = 0
        var videoCount = 0
        for (media in selectedMediaData) {
            if (!ChooseSceneHelper.isPhoto(media.path())) videoCount++ else imageCount++
        }

        val shortVideoContext = data.getParcelableExtra<ShortVideoContext>("key_short_video_context")
        val selectMode = if (selectedMediaData.size > 1) "multiple_content" else "single_content"

        // For example, 2 videos and 1 image give multiple_content and mix, 0 videos and 1 image
        // give single_content and photo, and 1 video alone gives video. A non-empty selection
        // always counts at least one item, so it always gets one of these three.
        val fromPage = if (videoCount == 0) {
            if (imageCount >= 1) "photo" else ""
        } else if (videoCount >= 1) {
            if (imageCount == 0) "video" else if (imageCount >= 1) "mix" else ""
        } else ""

        val hasMultiple = selectedMediaData.size > 1
        val joinId = MediaListSummary.joinWithComma(selectedMediaData)
        val selectedCount = MediaCountUtils.count(selectedMediaData)
        val albumParams = ChooseMediaExtrasReader.getAlbumMobParams(data)

        val event = MultiPhotoEvent(
            shortVideoContext,
            "photo",
            selectMode,
            videoCount,
            imageCount,
            fromPage,
            hasMultiple,
            joinId,
            false,
            false,
            false,
            selectedCount,
            selectedMediaData,
            albumParams,
            1792
        )
        event.report()

        // Process the chosen media into the creative's file location
        val path = CreativeFileResolver.resolveFile(creativeInfo)
        CreativeFileResolver.prepare(creativeInfo)
        // The Intent, this handler and resultCode are packed into the callback object, so whatever
        // runs after cropping sees the Intent as changed above.
        CropRectUtils.cropAndCopy(path, null, mediaData, AwS97S0201000_7(data, this, resultCode, 1))
    }

    override fun setResultCallback(callback: AwS567S0100000_5) {
    }

    override fun onBackPressed() {
    }
}
