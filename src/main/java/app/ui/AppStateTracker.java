/*
 * Logs a product-detail app-state event when the app goes to the background or comes back to the
 * foreground. It does this only while the held fragment reports that it is not the top page. Each
 * callback builds a new ordered map from the shared common tracking parameters and adds an
 * action_type of background or foreground.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AppStateTracker implements AppBackgroundListener {
   public final SkuPanelAssemFragment fragment;

   @Override
   public final void onAppBackground() {
      if (!this.fragment.isOnTopPage()) {
         // Copying into a new map leaves the shared commonParams untouched when action_type is
         // added.
         HashMap map = new LinkedHashMap<>();
         map.putAll(AddonTrackHolder.commonParams);
         map.put("action_type", "background");
         EventLogger.logEvent("tiktokec_switch_app_state_product_detail", map);
      }
   }

   @Override
   public final void onAppForeground() {
      if (!this.fragment.isOnTopPage()) {
         HashMap map = new LinkedHashMap<>();
         map.putAll(AddonTrackHolder.commonParams);
         map.put("action_type", "foreground");
         EventLogger.logEvent("tiktokec_switch_app_state_product_detail", map);
      }
   }

   public AppStateTracker(SkuPanelAssemFragment fragment) {
      this.fragment = fragment;
   }
}
