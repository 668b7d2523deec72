/*
 * Same timing and outcome tracking as ImageRequestTimingListener, but for the item of a
 * LandscapeHost. When no item is present it uses 0 as the id. It passes the raw error message,
 * which may be null, and logs cache-update exceptions instead of ignoring them. It neither bumps
 * load counters nor releases a position.
 */
package app.ui;

import android.os.SystemClock;

public final class ImageRequestTimingListenerAlt extends BaseImageLoadListener {
   public long startTimeMs;
   public final LandscapeHost landscapeHost;

   public ImageRequestTimingListenerAlt(LandscapeHost landscapeHost) {
      this.landscapeHost = landscapeHost;
   }

   @Override
   public final void onStart() {
      FreqLimitCache cache = FreqLimitCacheHolder.INSTANCE;
      GiftPanelItem2 item = landscapeHost.item;
      // Marks id 0 when the host has no item.
      cache.markLoading(item != null ? item.getId() : 0L);
      this.startTimeMs = SystemClock.elapsedRealtime();
   }

   @Override
   public final void onFailure(String url, Exception error) {
      GiftPanelItem2 item = landscapeHost.item;
      boolean isGift = item != null && item.type == 1;
      long fallbackId = 0L;
      if(isGift) {
         // The URL is made non-null, but the message can still be null here.
         GiftSendTracker.trackImageFailure(item != null ? item.getId() : 0L, url == null ? "" : url,
               error != null ? error.getMessage() : null);
      }

      try {
         FreqLimitCache cache = FreqLimitCacheHolder.INSTANCE;
         GiftPanelItem2 current = landscapeHost.item;
         cache.markFailed(current != null ? current.getId() : fallbackId);
      } catch (Exception e) {
         Logger20.logError(e);
      }

   }

   @Override
   public final void onSuccess(int width, int height, String url) {
      GiftPanelItem2 item = landscapeHost.item;
      boolean isGift = item != null && item.type == 1;
      long fallbackId = 0L;
      if(isGift) {
         GiftSendTracker.trackImageSuccess(item != null ? item.getId() : 0L, url);
      }

      // Assumes onStart set the start time; otherwise this measures time since boot.
      long duration = SystemClock.elapsedRealtime() - this.startTimeMs;
      GiftPanelItem2 current = landscapeHost.item;
      GiftLoadTimer.trackLoadTime(duration, current != null ? current.getId() : 0L, url == null ? "" : url);

      try {
         FreqLimitCache cache = FreqLimitCacheHolder.INSTANCE;
         GiftPanelItem2 loaded = landscapeHost.item;
         cache.markLoaded(loaded != null ? loaded.getId() : fallbackId);
      } catch (Exception e) {
         Logger20.logError(e);
      }

   }
}
