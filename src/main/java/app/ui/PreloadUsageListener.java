/*
 * Records preload outcomes (used, failed or succeeded) under the reporter's open id.
 */
package app.ui;

public final class PreloadUsageListener extends PreloadNode {
  public final LynxPagePerfReporter perfReporter;

  public PreloadUsageListener(LynxPagePerfReporter perfReporter) {
    super();
    this.perfReporter = perfReporter;
  }

  @Override
  public final void onPreload(SparkCacheConfig config, PreloadView view) {
    // Each record call writes only into a session that already exists, since createIfMissing is
    // false.
    EcLynxPerfTracker.record(perfReporter.openId, "spark_preload_used", false, null, false);
    // Hands the preloaded view to the reporter after the use has been recorded.
    perfReporter.onLynxViewLoaded(view);
  }

  @Override
  public final void onPreloadFail() {
    EcLynxPerfTracker.record(perfReporter.openId, "spark_preload_fail", false, null, false);
  }

  @Override
  public final void onPreloadSuccess() {
    EcLynxPerfTracker.record(perfReporter.openId, "spark_preload_success", false, null, false);
  }
}
