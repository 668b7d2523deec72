/*
 * Main-thread task that runs after a mix material download and decides whether the downloaded
 * asset really gets applied. It marks the asset as pending apply, stores the selection info on the
 * material item, and asks the host's presenter whether the asset is already applied. If it is
 * applied or forced, the task goes on to host.startDownload with params built from the item.
 * Otherwise the apply callback is told the material is ready and, with the music capsule enabled,
 * the capsule loading state is refreshed. Without a presenter it always goes on to startDownload.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingDownloaderImprovementV2Exp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyMaterialAction extends LambdaBase implements Function0 {
   public final MixAsset item;
   public final boolean fromCache;
   public final MaterialDownloadController controller;
   public final int previousId;
   public final int index;
   public final boolean autoApply;
   public final MixEditingMaterialItem materialItem;
   public final boolean forceApply;

   @Override
   public final Object invoke() {
      MixAssetApplyReporter.markPendingApply(this.item.originalAsset.getAsset_id(), true, this.fromCache);
      AssetSelectInfo selectInfo = this.item.selectInfo;
      // Selection info is optional. When it is missing, the item keeps its earlier
      // downloadedAsset.
      if (selectInfo != null) {
         this.materialItem.downloadedAsset = selectInfo;
      }

      // Under the downloader experiment the item is first marked as downloading with status code
      // 1.
      if (MixEditingDownloaderImprovementV2Exp.getConfig().enabled) {
         MixMaterialPresenter presenter = this.controller.host.view;
         if (presenter != null) {
            presenter.markDownloading(this.item, 1);
         }
      }

      MixEditingMaterialOperationComponent host = this.controller.host;
      MixMaterialPresenter presenter = host.view;
      if (presenter != null) {
         MixAsset asset = this.item;
         boolean forceApply = this.forceApply;
         MixEditingMaterialItem materialItem = this.materialItem;
         int previousId = this.previousId;
         int index = this.index;
         boolean autoApply = this.autoApply;
         // The apply path is taken when the asset is already applied or forceApply is set. When
         // both are false, that path is skipped.
         boolean applied = presenter.isApplied(asset.originalAsset.getAsset_id());

         ToolsLog.log(LogTags.TAG, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MixEditingMaterialOperationComponent -> onMixMaterialResourceReady -> assetId=").append(asset.originalAsset.getAsset_id()).append(", isApplied=").append(applied).append(", forceApply=").append(forceApply).append(", shouldApply=").append(applied || forceApply)));
         if (!applied && !forceApply) {
            if (MusicCapsuleConfig.isEnabled()) {
               MixMaterialPresenter currentPresenter = host.view;
               if (currentPresenter != null) {
                  MixEditingMaterialItem current = currentPresenter.getCurrentMaterial();
                  // A current material that is not CANCEL_TYPE gets reporting off and music not
                  // forced. No current material, or a cancel item, turns both on.
                  if (current != null && current.type != MixEditingMaterialType.CANCEL_TYPE) {
                     host.downloadController.launchLoading(false, asset, false, 0, false);
                  } else {
                     host.downloadController.launchLoading(false, asset, true, 0, true);
                  }
               } else {
                  host.downloadController.launchLoading(false, asset, true, 0, true);
               }
            }

            ResultListener2 applyCallback = host.applyCallback;
            if (applyCallback != null) {
               applyCallback.onMaterialReady(materialItem);
            }
         } else {
            // startDownload is skipped when the item has no asset item form, but the capsule
            // update below still runs.
            if (materialItem.toAssetItem() != null) {
               host.startDownload(new ApplyMaterialParams(previousId, index, 0, asset, autoApply, materialItem, 96), MixParamsFactory.createParams(materialItem));
            }

            if (MusicCapsuleConfig.isEnabled()) {
               host.downloadController.launchLoading(false, asset, true, 0, true);
            }
         }
      } else {
         // With no presenter there is no applied state to check, so startDownload runs without any
         // check.
         host.startDownload(new ApplyMaterialParams(this.previousId, this.index, 0, this.item, this.autoApply, this.materialItem, 96), MixParamsFactory.createParams(this.materialItem));
      }

      return Unit.INSTANCE;
   }

   public ApplyMaterialAction(MixAsset item, boolean fromCache, MaterialDownloadController controller, int previousId, int index, boolean autoApply, MixEditingMaterialItem materialItem, boolean forceApply) {
      super(0);
      this.item = item;
      this.fromCache = fromCache;
      this.controller = controller;
      this.previousId = previousId;
      this.index = index;
      this.autoApply = autoApply;
      this.materialItem = materialItem;
      this.forceApply = forceApply;
   }
}
