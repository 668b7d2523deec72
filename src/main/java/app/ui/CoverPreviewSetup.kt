/*
 * Prepares the cover preview: getCanvasSize picks the dimensions to render at, and setupPreview
 * hands preview parameters and the sticker model to the editor as LiveData before starting its
 * preview.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import dmt.av.video.VEPreviewParams
import sbh.AccountService

object CoverPreviewSetup {

    @JvmStatic
    fun getCanvasSize(model: VideoPublishEditModel): Pair<Int, Int> {
        val w: Int
        val h: Int
        // Falls back in order: the canvas size when both sides are positive, then the video size
        // when both are nonzero, then the account's default or original video config. For example,
        // a 0x1920 canvas with a 720x1280 video yields 720 to 1280.
        if (model.videoCanvasWidth > 0 && model.videoCanvasHeight > 0) {
            w = model.videoCanvasWidth
            h = model.videoCanvasHeight
        } else {
            val videoWidth = model.videoWidth()
            val videoHeight = model.videoHeight()
            if (videoHeight != 0
                && (if (videoWidth != 0) 1L else 0L) != 0L
            ) {
                w = videoWidth
                h = videoHeight
            } else {
                // An original value of 0 selects the default config; any other value selects the
                // original config.
                w = if (model.original == 0) AccountService.defaultVideoConfig.videoWidth
                else AccountService.originalVideoConfig.videoWidth
                h = if (model.original == 0) AccountService.defaultVideoConfig.videoHeight
                else AccountService.originalVideoConfig.videoHeight
            }
        }
        return w to h
    }

    @JvmStatic
    fun setupPreview(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        surfaceView: DrawableSurfaceView,
        editor: BaseStickerEditor,
        model: VideoPublishEditModel,
        previewType: String?
    ) {
        val previewParams = EditPreviewHelper
            .toPreviewParams(model, 2, 30, -1)
            .also { it.mPageMode = 0x65 }

        val paramsSource =
            androidx.lifecycle.MutableLiveData<VEPreviewParams>()
        // LiveData.setValue must run on the main thread, so setupPreview has to be called from it.
        paramsSource.value = previewParams
        editor.previewParams = paramsSource

        val stickerSource =
            androidx.lifecycle.MutableLiveData<InfoStickerModel>()
        stickerSource.value = model.infoStickerModel
        editor.stickerModel = stickerSource

        // Both LiveData sources are assigned before initPreview is called.
        editor.initPreview(context, lifecycleOwner, surfaceView, model)

        // A null previewType also disables auto control.
        if (previewType != "kids_preview") {
            editor.autoStartStopArbiter?.autoControlEnabled = false
        }
    }
}
