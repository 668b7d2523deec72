/*
 * Static steps that close out applying a mix asset. Each one first marks the apply end for that
 * asset id in MixAssetApplyReporter and then reports the apply event using the presenter's
 * editModel and enterFrom. The reporter ignores ids that do not match its pending record.
 * applyTemplateAsset also installs the template's nleModel before it counts slots.
 * resolveCapsuleInfo maps an asset to a MusicCapsuleInfo.
 */
package app.ui

class MixAssetApplier(private val presenter: MixEditingMaterialOperationComponent) {

    companion object {
        @JvmStatic
        fun finishApply(downloadedAsset: MixAsset, applier: MixAssetApplier) {
            MixAssetApplyReporter.markApplyAssetEnd(assetId = downloadedAsset.originalAsset.asset_id)
            MixAssetApplyReporter.reportMixAssetApply(
                applier.presenter.editModel,
                { applier.presenter.enterFrom },
                downloadedAsset.originalAsset.asset_id,
                null
            )
            // Runs after the report and is skipped when the presenter's view is null.
            applier.presenter.view?.markDownloading(downloadedAsset, 2)
        }

        @JvmStatic
        fun applyTemplateAsset(
            success: Boolean,
            downloadedAsset: MixAsset,
            applier: MixAssetApplier,
            selectInfo: AssetSelectInfo,
            slotCount: Int,
            extraSlotCount: Int
        ) {
            // A failed apply reports nothing and leaves editModel's nleModel untouched.
            if (!success) return
            MixAssetApplyReporter.markApplyAssetEnd(assetId = downloadedAsset.originalAsset.asset_id)
            // The cast throws if selectInfo is not a MusicNleSource. The model is installed first
            // so that templateNleModel below reads it.
            applier.presenter.editModel.nleModel = (selectInfo as MusicNleSource).nleModel
            val editModel = applier.presenter.editModel
            val enterFrom = { applier.presenter.enterFrom }
            val assetId = downloadedAsset.originalAsset.asset_id
            // 非算法模板优先取 nleModel 中的可变槽位数
            val templateNleModel = if (downloadedAsset.originalAsset.resolveMaterialType() != TemplateType.ALGORITHM_TEMPLATE) {
                applier.presenter.editModel.nleModel
            } else null
            // An algorithm template with slotCount 3 and extraSlotCount 2 reports 5. Other types
            // report getMutableSlotCount from the nleModel, falling back to the sum when it is
            // null.
            val templateSlotCount = templateNleModel?.getMutableSlotCount() ?: (slotCount + extraSlotCount)
            MixAssetApplyReporter.reportMixAssetApply(editModel, enterFrom, assetId, templateSlotCount)
        }

        @JvmStatic
        fun resolveCapsuleInfo(mixAsset: MixAsset): MusicCapsuleInfo {
            // The postable-music check wins over any selectInfo.
            if (AutoCutTemplateUtils.isPostableMusicAsset(mixAsset.originalAsset)) {
                return MusicCapsuleInfo.AI_ALIVE_TEMPLATE
            }
            val selectInfo = mixAsset.assetSelectInfo
            return when {
                // A MusicNleSource without an algorithmTemplate maps to AI_TEMPLATE; one with an
                // algorithmTemplate, or any other selectInfo, maps to MANUAL_SELECT.
                selectInfo is MusicNleSource -> if (selectInfo.algorithmTemplate == null) {
                    MusicCapsuleInfo.AI_TEMPLATE
                } else MusicCapsuleInfo.MANUAL_SELECT
                else -> MusicCapsuleInfo.MANUAL_SELECT
            }
        }
    }
}
