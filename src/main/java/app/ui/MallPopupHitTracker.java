/*
 * Reports a "hit" event with zero duration for the mall popup each time onPreload is called.
 */
package app.ui;

public final class MallPopupHitTracker extends PreloadNode {
  @Override
  public final void onPreload(SparkCacheConfig config, PreloadView view) {
    SparkPreloadManager manager = SparkPreloadManager.INSTANCE;
    manager.trackEvent(new ECSparkPreloadTrackParams("popup", "popup"), "tiktok_ecom_hybrid_mall", 0, "hit", 0L);
  }
}
