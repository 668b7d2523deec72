/*
 * Reacts to every refresh event, successful or not, by telling the manager's hangup banner manager
 * that skylight data changed. This happens only when caching is enabled for the manager's source
 * type and a banner manager exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public final class PullDownRefreshListener implements RefreshListener {
   public final SkylightContainerManager manager;

   public PullDownRefreshListener(SkylightContainerManager manager) {
      this.manager = manager;
   }

   @Override
   public void onRefresh(SkylightEvent event, boolean success) {
      if (CacheControllerFactory.isEnabledFor(this.manager.sourceType)) {
         HangupBannerManager bannerManager = this.manager.hangupBannerManager;
         if (bannerManager != null) {
            bannerManager.onSkylightDataUpdate();
         }
      }
   }
}
