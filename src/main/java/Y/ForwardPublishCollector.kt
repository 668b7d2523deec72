/*
 * Turns each result of a forward-preparation flow into a publish. The type field picks the
 * handler: type 0 expects an image data wrapper, and type 1 expects a pair of prepare state and
 * canvas video data. Both handlers first report download performance with the time elapsed since
 * startTime, and stop after that if the component is canceled. Otherwise they fill the component's
 * edit model from the emitted value, add music from media and update the model for story or normal
 * posting. They then start the story or normal publish API with the loading dialog.
 */
package Y

import android.content.Context
import app.ui.AddPhotoModeInfoCoroutine
import app.ui.CanvasPhotoTransfer
import app.ui.CanvasSizeResolver
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.EditModelFactory
import app.ui.FlowCollector
import app.ui.ForwardImageDataWrapper
import app.ui.ForwardIntentFactory
import app.ui.ForwardPrepareState
import app.ui.ListUtils17
import app.ui.OnThisDayComponent
import app.ui.OnThisDayLayoutHelper
import app.ui.OnThisDayTracker
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AwS534S0100000_7

open class ForwardPublishCollector(
    @JvmField var component: OnThisDayComponent,
    @JvmField var startTime: Long,
    @JvmField var reportCode: Int,
    @JvmField var reportTag: String,
    @JvmField var context: Context,
    @JvmField var media: ForwardMedia,
    @JvmField var isStory: Boolean,
    @JvmField var dialogWrapper: CreativeDialogWrapper,
    @JvmField val type: Int
) : FlowCollector<Any?> {

    // type selects which of the merged collectors this instance acts as
    final override suspend fun emit(value: Any?) {
        // Any type other than 0 or 1 drops the emission without reporting or publishing.
        when (type) {
            0 -> sendForward(value)
            1 -> preparePublish(value)
        }
    }

    suspend fun sendForward(value: Any?) {
        // A type-0 instance that receives any other value type fails here with a
        // ClassCastException.
        val imageData = value as ForwardImageDataWrapper
        if (component.isCanceled) {
            // The first reporting argument is 2 on the canceled path and 0 on the success path,
            // and the elapsed time is measured from startTime in both cases.
            OnThisDayTracker.reportDownloadPerformance(2, 0, reportCode, component.elapsedSince(startTime), reportTag, "")
        } else {
            OnThisDayTracker.reportDownloadPerformance(0, 0, reportCode, component.elapsedSince(startTime), reportTag, "")
            val bundle = ForwardIntentFactory.createPrepareBundle(context, imageData, component.getModel9())
            val model1 = component.getModel9()
            // The photo-mode info coroutine is given the same bundle, model and image data that
            // were just built, and it runs on the background dispatcher.
            CoroutineLauncher6.runOn(
                CoroutineDispatchers.background,
                AddPhotoModeInfoCoroutine(imageData.imagePaths, false, bundle, model1, imageData, null)
            )
            component.fillMusic(media)
            component.updateEditModel(isStory, media)
            if (isStory) {
                // Publishing needs dialogWrapper to be a CreativeLoadingDialog; any other wrapper
                // throws at this cast.
                component.getStoryPublishApi3().startPublish(AwS534S0100000_7(dialogWrapper as CreativeLoadingDialog, 432))
            } else {
                component.getNormalPublishApi3().startPublish(AwS534S0100000_7(dialogWrapper as CreativeLoadingDialog, 433))
            }
        }
    }

    suspend fun preparePublish(value: Any?) {
        // The pair must hold a ForwardPrepareState first and a CanvasVideoData second, or the
        // casts below throw.
        val pair = value as Pair<*, *>
        if (component.isCanceled) {
            OnThisDayTracker.reportDownloadPerformance(2, 0, reportCode, component.elapsedSince(startTime), reportTag, "")
        } else {
            OnThisDayTracker.reportDownloadPerformance(0, 0, reportCode, component.elapsedSince(startTime), reportTag, "")
            val state = pair.first as ForwardPrepareState
            val videoData = pair.second as CanvasVideoData
            val model = component.getModel9()
            val intent = ForwardIntentFactory.createForwardIntent(context, state, videoData, model)
            EditModelFactory("forward")
            // If reading the intent extras throws, null is passed on, so the model is filled
            // without bundle data.
            EditModelFactory.fillFromBundle(try { intent.getExtras() } catch (e: Exception) { null }, component.getModel9())
            component.fillMusic(media)
            val model2 = component.getModel9()
            // The canvas is converted to image mode using the canvas size resolved from the
            // current model.
            CanvasPhotoTransfer.transferCanvasPhotoToImageMode(model2, CanvasSizeResolver.resolveCanvasSize(component.getModel9()), false)
            val photoModeImageInfo = media.getPhotoModeImageInfo()
            if (photoModeImageInfo != null) {
                val imageList = photoModeImageInfo.getImageList()
                if (imageList != null) {
                    val images = imageList
                    val index = 0
                    // Only the first image is checked, so a null or empty image list, or a first
                    // image with no watermark-free display image, skips the layout step.
                    val photoModeImageUrlModel = ListUtils17.getOrNull(index, images) as PhotoModeImageUrlModel?
                    if (photoModeImageUrlModel != null && photoModeImageUrlModel.getDisplayImageNoWatermark() != null) {
                        OnThisDayLayoutHelper.applyOnThisDayLayout(component.getModel9())
                    }
                }
            }
            component.updateEditModel(isStory, media)
            // The flag is set after updateEditModel, so every canvas forward publishes with this
            // sticker text setting on.
            component.getModel9().creativeModel.stickerModel.textUseNewEngine = true
            if (isStory) {
                component.getStoryPublishApi3().startPublish(AwS534S0100000_7(dialogWrapper as CreativeLoadingDialog, 434))
            } else {
                component.getNormalPublishApi3().startPublish(AwS534S0100000_7(dialogWrapper as CreativeLoadingDialog, 435))
            }
        }
    }
}
