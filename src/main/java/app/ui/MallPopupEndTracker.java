/*
 * Preload reporter for the mall popup that marks the popup as prefetched and reports an "end"
 * event with the time elapsed since construction.
 */
package app.ui;

import android.os.SystemClock;

public final class MallPopupEndTracker extends PreloadReporter {
  public final long startElapsedMs;

  public MallPopupEndTracker(long startMs) {
    super();
    startElapsedMs = startMs;
  }

  @Override
  public final void reportEnd(String key, String name, PreloadResult result) {
    PrefetchPopupConfig.prefetched = true;
    SparkPreloadManager manager = SparkPreloadManager.INSTANCE;
    // Both times come from elapsedRealtime, so wall-clock changes do not skew the duration.
    manager.trackEvent(new ECSparkPreloadTrackParams("popup", "popup"), "tiktok_ecom_hybrid_mall", 0, "end", SystemClock.elapsedRealtime() - startElapsedMs);
  }
}
