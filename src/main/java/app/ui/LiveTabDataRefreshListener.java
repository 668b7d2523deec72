/*
 * Handles feed refresh events for the bottom-tab skylight host in two separate stages. First, a
 * successful refresh with caching enabled for the tab type posts a refresh task on the skylight
 * view, if that refresh came from entering the live tab or from manually refreshing it. Second,
 * when skeleton loading is enabled, a permission update pushes the cached response's items and
 * extra into the feed panel's bubble. In that same skeleton case, a matching live-tab refresh
 * without caching re-evaluates container visibility and collapses the panel, but only while the
 * panel is open.
 */
package app.ui;

import app.lambda.RefreshRunnable;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.livesetting.feed.BottomTabLoadingStyleSetting;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

import java.util.List;

public final class LiveTabDataRefreshListener implements RefreshListener {
   public final BottomTabSkylightManager host;

   public LiveTabDataRefreshListener(BottomTabSkylightManager host) {
      this.host = host;
   }

   @Override
   public void onRefresh(SkylightEvent event, boolean success) {
      // The tab type comes from a static field on BottomTabSkylightManager, so every listener
      // instance checks caching and skeleton settings against the same value.
      DataHost tabType = BottomTabSkylightManager.tabType;
      boolean cacheEnabled = CacheControllerFactory.isEnabledFor(tabType);
      if (success && cacheEnabled) {
         if (event == SkylightEvent.ENTER_LIVE_TAB || event == SkylightEvent.MANUAL_REFRESH_LIVE_TAB
               || event == SkylightEvent.MANUAL_REFRESH_PULL_DOWN) {
            SkylightContainerManager manager = this.host;
            SkylightView skylightView = manager.skylightView;
            if (skylightView != null) {
               // The task is posted to run later on the view rather than inline. With no skylight
               // view, nothing is posted.
               HandlerHook.viewPost(skylightView, new RefreshRunnable(event, manager, 37));
            }
         }
      }

      if (BottomTabLoadingStyleSetting.enableSkylightSkeleton(tabType)) {
         if (event == SkylightEvent.LIVE_PERMISSION_UPDATE) {
            SkylightDataSource dataSource = this.host.getDataManager();
            FeedExtra extra = null;
            // A missing data source and a missing cached response both end with null data and null
            // extra. These nulls are still passed on to the bubble.
            BaseListResponse response;
            if (dataSource != null) {
               response = dataSource.getCachedResponse(tabType);
            } else {
               response = null;
            }

            SkylightFeedPanel feedPanel = this.host.feedPanel;
            if (feedPanel != null) {
               List data;
               if (response != null) {
                  data = response.data;
                  extra = (FeedExtra) response.extra;
               } else {
                  data = null;
               }

               ((GoLiveBubblePresenter) feedPanel).refreshBubble(data, extra, false);
            }
         } else {
            // This runs only when caching is off, which is the case the first stage skipped, and
            // only for the same three tab events.
            if ((event == SkylightEvent.ENTER_LIVE_TAB || event == SkylightEvent.MANUAL_REFRESH_LIVE_TAB
                  || event == SkylightEvent.MANUAL_REFRESH_PULL_DOWN) && !cacheEnabled) {
               SkylightContainerManager manager = this.host;
               if (manager.skylightOpen) {
                  manager.refreshContainerVisibility();
                  this.host.animatePanel(false, true, SkylightRefreshMode.NULL, SkylightEventSource.SKYLIGHT_EMPTY, false);
                  return;
               }
            }
         }
      }
   }
}
