/*
 * Emits to one subscriber, chosen by caseIndex, either the result of applying a photo template to
 * a single image or a publish cover bitmap. Case 0 builds image data from the source image and the
 * owner's template asset, sizes a model to the surface view or the screen, and takes slot 0 of its
 * main track. It then passes everything to the owner's magic processor and receives results on the
 * main thread through dispatchers that wrap the emitter. Cases 1 and 2 read a cover for the
 * PublishModel held in owner and emit it only when it is present. model and owner are cast per
 * case, so they must match caseIndex.
 */
package app.ui

import android.graphics.Bitmap
import Y.TemplateCallbackDispatcher
import com.bytedance.ies.cutsame.util.Size
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import kotlin.jvm.internal.AwS374S0200000_15

/** Sources that apply a photo template or load a publish cover for one subscriber. */
class PublishPreviewSource(
    @JvmField var model: Any,
    @JvmField var owner: Any,
    @JvmField val caseIndex: Int,
) : ResponseSource<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: ResolveEmitter<Unit>) {
        when (caseIndex) {
            0 -> {
                val singleModel = model as SingleImageData
                LogHelper2.logInfo("ReuseTemplateProcessorComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyTemplate create ").append(singleModel.getId())))
                val owner = owner as ReuseTemplateProcessorComponent
                val templateAsset = owner.getEditModel().creativeModel.imageEffectTemplateData.templateAsset
                // A missing template asset, main track or track slot fails the emitter with a
                // RuntimeException and returns before owner.currentImage is touched.
                if (templateAsset == null) {
                    emitter.onError(RuntimeException("applyTemplate photoTemplateAsset null"))
                    return
                }
                val imageEffGenerator = owner.getImageGenerator()
                val imageData = imageEffGenerator.createImageData(singleModel.getSrcImageInfo().getPath(), singleModel.getSrcImageInfo().getWidth(), singleModel.getSrcImageInfo().getHeight(), singleModel, singleModel.getEditImageInfo(), templateAsset, null, singleModel.getImageVideoSharedModel())
                val imageData2 = requireNotNull(owner.getEditModel().getImageAlbumData())
                // A surface width of 0 switches to the screen size. Any other width uses the
                // surface view's width and height. requireNotNull throws if the album data is
                // null.
                val cutSameModel = if (imageData2.getSurfaceData().getSurfaceViewWidth() != 0) {
                    val imageData3 = requireNotNull(owner.getEditModel().getImageAlbumData())
                    val width = imageData3.getSurfaceData().getSurfaceViewWidth()
                    val imageData4 = requireNotNull(owner.getEditModel().getImageAlbumData())
                    val size = Size(width, imageData4.getSurfaceData().getSurfaceViewHeight())
                    SingleImageModelFactory(imageData, size).build()
                } else {
                    val size2 = Size(ImageSizeHelper.screenWidth, ImageSizeHelper.screenHeight)
                    SingleImageModelFactory(imageData, size2).build()
                }
                val defaultTrack = cutSameModel.getMainTrack()
                if (defaultTrack == null) {
                    emitter.onError(RuntimeException("applyTemplate trackSlot null"))
                    return
                }
                // Only slot 0 of the main track is used. A null slot is reported with the same
                // message as a missing track.
                val trackSlot = defaultTrack.LJIILJJIL(0)
                if (trackSlot == null) {
                    emitter.onError(RuntimeException("applyTemplate trackSlot null"))
                    return
                }
                // currentImage is set only after every check has passed, immediately before
                // processing starts.
                owner.currentImage = singleModel
                val process = owner.magicProcessor.process(
                    0,
                    templateAsset,
                    trackSlot,
                    cutSameModel,
                    owner,
                    AwS374S0200000_15(singleModel, owner, 16),
                )
                // Results are observed on the main thread. Both dispatchers share owner, image and
                // emitter and differ only in their last argument: 0 handles next values and 1
                // handles errors. The cast requires the emitter to also be a DownloadEmitter.
                val observeOn = process.observeOn(MainScheduler.mainThread())
                val observer = emitter as DownloadEmitter<Unit>
                val onNext = TemplateCallbackDispatcher(owner, singleModel, observer, 0)
                val onError = TemplateCallbackDispatcher(owner, singleModel, observer, 1)
                observeOn.subscribe(onNext, onError)
            }
            1 -> {
                val uiCallback = model as ParallelPublishUiCallback
                // Case 1 emits only when a cover exists. A null cover sends no signal to the
                // emitter.
                val iavPublishService = uiCallback.publishService.value as IAVPublishService
                val cover: Bitmap? = iavPublishService.getCover(owner as PublishModel)
                if (cover != null) {
                    (emitter as ResolveEmitter<Any>).onSuccess(cover)
                }
            }
            2 -> {
                val uiCallback = model as PublishImageUiCallback
                // Unlike case 1, this case allows a null service, which ends the call without
                // emitting.
                val iavPublishService = uiCallback.publishService.value as IAVPublishService?
                if (iavPublishService == null) return
                val cover: Bitmap? = iavPublishService.getCover(owner as PublishModel)
                if (cover != null) {
                    (emitter as ResolveEmitter<Any>).onSuccess(cover)
                }
            }
            else -> {}
        }
    }
}
