/*
 * Routes template loading to the first child loader that supports an asset, and keeps a two-slot
 * cache of loaded results. The current slot is filled when a load produces a model. release moves
 * it into the previous slot. buildModel can return either slot's model without reloading, swapping
 * the two when the previous one matches. onImageDataChanged keeps the last result as the previous
 * slot only when the image source and crop are unchanged; otherwise it clears both slots. It also
 * forwards the change to every child.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.image.phototemplate.processor.PhotoTemplateMagicProcessor

class CompositePhotoTemplateProcessor(
    context: Context,
    editView: PhotoTemplateEditView,
    controller: PhotoTemplateRepo
) :
    TemplateLoader {

    /**
     * Order matters: loadTemplate takes the first match, so the magic processor wins when both
     * children accept an asset.
     */
    val processors: List<TemplateLoader> = listOf(
        PhotoTemplateMagicProcessor(context, editView, controller),
        PhotoTemplateController(editView, controller),
    )

    /**
     * Set by a successful loadTemplate and by a cache swap in buildModel; cleared by release and
     * by image changes.
     */
    var current: TemplateResult? = null
    /**
     * Holds the result that was current before the last release, image change or swap, so
     * buildModel can restore it.
     */
    var previous: TemplateResult? = null
    /**
     * Image data from the last onImageDataChanged call, compared with the next call's data to
     * decide whether the cache survives.
     */
    var lastData: SingleImageData? = null

    override fun currentAsset(): PhotoTemplateAsset? {
        return current?.photoTemplateAsset
    }

    /**
     * The argument is ignored; the id comes from the current result's own loader and model, and is
     * null when nothing is loaded.
     */
    override fun getModelId(nleModel: NLEModel): String? {
        return current?.let { it.processor.getModelId(it.nleModel) }
    }

    override fun onImageDataChanged(data: SingleImageData?) {
        // Same source image and crop: the current result stays available as the previous cache
        val same = lastData?.run {
            srcImageInfo == data?.srcImageInfo &&
                    editImageInfo.scaleAfterCrop == data?.editImageInfo?.scaleAfterCrop &&
                    editImageInfo.offsetX == data?.editImageInfo?.offsetX &&
                    editImageInfo.offsetY == data?.editImageInfo?.offsetY &&
                    editImageInfo.canvasTransformParams == data?.editImageInfo?.canvasTransformParams
        } ?: false
        // With no earlier data, same is false, so both slots are cleared on the first call.
        if (same) {
            previous = current
            current = null
        } else {
            current = null
            previous = null
        }
        lastData = data
        processors.forEach { it.onImageDataChanged(data) }
    }

    /**
     * Only the children are reset; the current and previous slots keep their values.
     */
    override fun reset() {
        processors.forEach { it.reset() }
    }

    override fun loadTemplate(
        requestId: Int,
        asset: PhotoTemplateAsset,
        slot: NLETrackSlot,
        nleModel: NLEModel,
        lifecycleOwner: LifecycleOwner,
        listener: (Int) -> Unit
    ): ApiCall2<NLEModel> {
        val processor: TemplateLoader? =
            processors.find { it.isSupported(asset) }
        PLog.logVerbose(TAG, "applyTemplate: pick processor:$processor")
        // No child accepted the asset, so the load fails at once and the cache is left unchanged.
        processor ?: return ApiCall2.error(RuntimeException("Unsupported template $asset"))
        // current is replaced only once the child's call yields a model, so a failed load keeps
        // the old result.
        return processor.loadTemplate(requestId, asset, slot, nleModel, lifecycleOwner, listener)
            .doOnResult { model -> current = TemplateResult(asset, processor, model) }
    }

    override fun release() {
        previous = current
        current = null
    }

    /**
     * Example: current A, previous B, buildModel(B) swaps them so B is current and A previous, and
     * returns B's model. An asset matching neither slot, or an empty template, returns null.
     */
    override fun buildModel(asset: PhotoTemplateAsset): NLEModel? {
        if (PhotoTemplateUtils.isEmptyTemplate(asset)) {
            return null
        }
        if (PhotoTemplateUtils.isSameAsset(asset, current?.photoTemplateAsset)) {
            return current?.nleModel
        }
        if (PhotoTemplateUtils.isSameAsset(asset, previous?.photoTemplateAsset)) {
            val tmp = previous
            previous = current
            current = tmp
            PLog.logVerbose(TAG, "fastApplyTemplate: cached last cache")
            return current?.nleModel
        }
        return null
    }

    /**
     * True if at least one child accepts the asset.
     */
    override fun isSupported(asset: PhotoTemplateAsset): Boolean {
        return processors.any { it.isSupported(asset) }
    }

    private companion object {
        const val TAG = "CompositePhotoTemplateProcessor"
    }

}
