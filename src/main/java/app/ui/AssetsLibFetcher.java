/*
 * Requests all assets of a distortion panel from the effect manager and has ChannelAssetsConverter
 * turn the channel response into AssetsLibData for the caller's callback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

public final class AssetsLibFetcher implements AssetsLibDataSourceAlt {
   @Override
   public final void fetchAllAssets(AssetsCallback<? super AssetsLibData> callback) {
      EffectPlatformConfigHolder.getConfigProvider().getPanelConfig();
      String panel;
      // The panel name depends on whether the transformation entrance is enabled. The request is
      // logged under that name with the category all before it is sent.
      if (AmeTransformationEntrance.isEnabled()) {
         panel = "effecttooldistortionnew";
      } else {
         panel = "effecttooldistortion";
      }

      PerfServiceLocator.getLoggerHolder().recordPanelRequest(panel, "all");
      EffectManagerProvider.getEffectManager().fetchCategoryEffects(panel, new ChannelAssetsConverter(), callback);
   }
}
