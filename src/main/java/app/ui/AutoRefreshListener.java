/*
 * Reacts to finished refreshes that come from automatic, lazy or delayed requests. A failed
 * refresh or any other event is ignored. A successful one is logged with its source and the
 * manager's open state. While the skylight is open, the manager then shows or hides its containers
 * depending on whether caching is enabled for its source type, and finally runs its post-refresh
 * step.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public final class AutoRefreshListener implements RefreshListener {
   public final SkylightContainerManager manager;

   public AutoRefreshListener(SkylightContainerManager manager) {
      this.manager = manager;
   }

   @Override
   public void onRefresh(SkylightEvent event, boolean success) {
      if (event == SkylightEvent.AUTO_REFRESH || event == SkylightEvent.LAZY_REQUEST || event == SkylightEvent.DELAY_REQUEST) {
         SkylightContainerManager manager = this.manager;
         if (success) {
            LiveLogger.info("SkylightContainer",
                  StringBuilderPool.release(StringBuilderPool.obtain().append("onDataRefresh: source=").append(event.name()).append(", expend=")
                  .append(manager.skylightOpen)));
            // A closed skylight skips the container change, but the post-refresh step below still
            // runs for every successful refresh of these three events.
            if (manager.skylightOpen) {
               if (CacheControllerFactory.isEnabledFor(manager.sourceType)) {
                  manager.showContainers();
                  manager.setVisibilityFlag(8);
               } else {
                  manager.hideContainers();
                  manager.setVisibilityFlag(0);
               }
            }

            manager.afterDataRefresh();
         }
      }
   }
}
