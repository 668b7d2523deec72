/*
 * Loads a photo template for one image and hands the fetched result to TemplateApplyMapper.
 * loadTemplate records the asset, clears the cancel flag and reports progress. It then picks an
 * image path and a count limit from the experiment flag and fetches through the repo, bound to the
 * lifecycle owner. updateImageData must run before loadTemplate when the experiment is off, and
 * before the mapper runs. updateImageData and release both clear currentAsset, so resolveAsset
 * returns null until the next load.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import kotlin.jvm.internal.AwS577S0100000_15
import Y.AkS324S0200000_7

class PhotoTemplateController(
    val previewHost: PhotoTemplateEditView,
    val repo: PhotoTemplateRepo
) : TemplateLoader {

    public var currentAsset: PhotoTemplateAsset? = null
    /**
     * Volatile so that a write from cancel() is seen by the mapper's per-track check, which reads
     * this flag.
     */
    @Volatile
    public var cancelled = false
    public var imageData: SingleImageData? = null

    override fun getModelId(nleModel: NLEModel): String? {
        return null
    }

    override fun updateImageData(imageData: SingleImageData) {
        this.imageData = imageData
        // New image data invalidates the asset that was loaded before it.
        this.currentAsset = null
    }

    override fun cancel() {
        cancelled = true
    }

    override fun resolveAsset(): PhotoTemplateAsset? {
        return currentAsset
    }

    override fun loadTemplate(
        clipDurationMs: Int,
        asset: PhotoTemplateAsset,
        mainTrackSlot: NLETrackSlot,
        nleModel: NLEModel,
        lifecycleOwner: LifecycleOwner,
        progress: (Int) -> Unit
    ): ApiCall<NLEModel> {
        currentAsset = asset
        // Reset here so that an earlier cancel does not skip the tracks of this load.
        cancelled = false
        // The mapper's constructor takes this concrete type, so any other lambda type throws
        // ClassCastException here.
        val progress = progress as AwS577S0100000_15
        progress.invoke(30)
        val imagePath = if (PhotoTemplateExperiment.isEnabled()) {
            ""
        } else {
            // Throws IllegalStateException if updateImageData has not run. The original image path
            // is preferred, with srcImageInfo.path as the fallback.
            val data = checkNotNull(imageData)
            data.photoTemplateInfo?.originalImage?.path ?: data.srcImageInfo.path
        }
        // With the experiment on, the limit is 1 and the path is empty; with it off, the limit is
        // 2 and the real path is used.
        val limitCount = if (PhotoTemplateExperiment.isEnabled()) 1 else 2
        return repo.fetch(asset, clipDurationMs, limitCount, imagePath)
            .bindLifecycle(AkS324S0200000_7(this, lifecycleOwner, 3))
            .subscribe(TemplateApplyMapper<NLETemplateModel, NLEModel>(progress, this, nleModel))
    }

    override fun release() {
        currentAsset = null
    }

    override fun buildModel(asset: PhotoTemplateAsset): NLEModel? {
        return null
    }

    override fun isSupported(asset: PhotoTemplateAsset): Boolean {
        return PhotoTemplateUtils.isSupportedAsset(asset)
    }
}
