/*
 * Reacts to the download of one material asset by updating the download controller's host.
 * Progress goes to the result holder, success hands off to the controller, and failure reapplies,
 * selects and reports the asset. The constructor captures the item, the handle, the position, the
 * index and two flags so that each callback acts on that one asset. Success and failure both end
 * by removing the asset from the result holder and setting its state to false.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType

/**
 * 素材下载监听
 */
internal class MixMaterialDownloadListener(
    private val editingComponent: MixEditingMaterialItem,
    private val downloadController: MaterialDownloadController,
    private val handle: MixAsset,
    private val position: Int,
    private val index: Int,
    private val isRetry: Boolean,
    private val isFromTemplate: Boolean
) : DownloadCallback6<MixAsset> {
    /**
     * The effect cache flag is set on the main thread; the remaining steps run on the calling
     * thread.
     */
    override fun onError(e: Exception) {
        val controller = this.downloadController
        ThreadDispatchHelper.runOnMain(0L) {
            controller.host.resultHolder?.setHasEffectCache(true)
        }
        if (BoolConfig3657.isEnabled()) {
            controller.host.resultHolder?.run {
                val assetId = handle.originalAsset.asset_id
                val currentType = getCurrentMaterial()?.type
                // v is true only when a current material exists and is not the cancel type.
                val v = currentType != null && currentType != MixEditingMaterialType.CANCEL_TYPE
                // An asset that is already applied, or the lack of a real current material,
                // selects the call with both extra flags true; otherwise both flags are false.
                if (
                    isApplied(assetId)
                    || !v
                ) {
                    controller.host.delayedRunnable.applyDelayed(false , handle , true , 2 , true)
                } else {
                    controller.host.delayedRunnable.applyDelayed(false , handle , false , 2 , false)
                }
            }
        } else {
            // With the config off, the fourth argument is -1 instead of 2.
            this.downloadController.host.delayedRunnable.applyDelayed(false, handle, false, -1, false)
        }
        controller.host.resultHolder?.selectByAssetId(handle.originalAsset.asset_id)
        ToolsLog.info(
            LogTags.MIX_MATERIAL_TAG,
            "MixEditingMaterialOperationComponent -> download failed ($position), ${editingComponent.name}"
        )
        // checkPending returns a nullable Boolean. Only true triggers the report, whose callback
        // sets the effect cache flag again.
        val isPending = MixAssetApplyReporter.checkPending(handle.originalAsset.asset_id, false, false)
        if (isPending != null) {
            if (isPending) {
                controller.host.getHostContext().let {
                    val controller2 = controller
                    MixAssetApplyReporter.reportMixAssetApply(it, {
                        controller2.host.resultHolder?.setHasEffectCache(true)
                    }, handle.originalAsset.asset_id, null)
                }
            }
        }
        this.downloadController.host.resultHolder?.removeByAssetId(handle.originalAsset.asset_id)
        this.downloadController.host.resultHolder?.updateAssetState(handle.originalAsset.asset_id, false)
        this.downloadController.host.materialPagerProperty?.onResult(editingComponent)
    }

    /**
     * Hands the delivered handle and the captured flags to the controller, then refreshes the
     * selected assets on the main thread.
     */
    override fun onSuccess(
        assetHandle: MixAsset,
        z: Boolean
    ) {
        ToolsLog.info(LogTags.MIX_MATERIAL_TAG, "MixEditingMaterialOperationComponent -> download success ${editingComponent.name}")
        downloadController.onDownloadSuccess(
            index,
            position,
            editingComponent,
            assetHandle,
            z,
            isRetry,
            isFromTemplate
        )
        val controller = this.downloadController
        ThreadDispatchHelper.runOnMain(0L) {
            controller.host.materialList?.updateAllSelectedAssetsForSelectStrategy()
        }
        // The removal uses the captured handle's id, while the state update uses the delivered
        // handle's id.
        this.downloadController.host.resultHolder?.removeByAssetId(handle.originalAsset.asset_id)
        this.downloadController.host.resultHolder?.updateAssetState(assetHandle.originalAsset.asset_id, false)
    }

    /**
     * Each progress value is logged and stored in the result holder under the asset id.
     */
    override fun onProgress(progress: Int) {
        ToolsLog.info(LogTags.MIX_MATERIAL_TAG, "MixEditingMaterialOperationComponent -> download progress ($progress), ${editingComponent.name}")
        downloadController.host.resultHolder?.setMessage(progress, handle.originalAsset.asset_id)
    }
}
