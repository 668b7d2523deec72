/*
 * Handles a finished mix material download for its host component. It may reset the music capsule
 * loading state, hands the apply decision to ApplyMaterialAction on the main thread, and logs what
 * was downloaded.
 */
package app.ui;

public final class MaterialDownloadController {
   public final MixEditingMaterialOperationComponent host;

   public final void onDownloadSuccess(int previousId, int itemId, MixEditingMaterialItem materialItem, MixAsset item, boolean fromCache, boolean autoApply, boolean forceApply) {
      if (!MusicCapsuleConfig.isEnabled()) {
         // Runs only with the capsule disabled, so the coroutine takes its branch that clears the
         // music and resets it.
         this.host.downloadController.launchLoading(false, item, false, -1, false);
      }

      // The zero delay still queues the action, so it runs after this method has logged.
      ThreadDispatchHelper.runOnMainDelayed(0L, new ApplyMaterialAction(item, fromCache, this, previousId, itemId, autoApply, materialItem, forceApply));
      StringBuilder sb = StringBuilderUtils.newBuilder();
      String message = StringBuilderUtils.buildString(sb.append("download success (").append(itemId).append("), autoApply=").append(autoApply).append(", previous=").append(previousId).append(", fromCache=").append(fromCache));
      this.host.logMessage(message);
   }

   public MaterialDownloadController(MixEditingMaterialOperationComponent host) {
      this.host = host;
   }
}
