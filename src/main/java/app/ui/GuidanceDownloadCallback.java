/*
 * Listens for the resource download FansDataMonitor starts for a GuidanceConfig. A success posts a
 * MergedRunnable carrying the monitor and config to the monitor's handler, but only while the
 * monitor is active; a failure is ignored.
 */
package app.ui;

import Y.MergedRunnable;

import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;
import com.bytedance.geckox.model.UpdatePackage;

public final class GuidanceDownloadCallback extends GeckoUpdateListener3 {
  public final GuidanceConfig guidanceConfig;
  public final FansDataMonitor host;

  public GuidanceDownloadCallback(FansDataMonitor host, GuidanceConfig guidanceConfig) {
    this.host = host;
    this.guidanceConfig = guidanceConfig;
  }

  @Override
  public final void onDownloadFailed(UpdatePackage updatePackage, Throwable throwable) {
  }

  @Override
  public final void onDownloadSuccess(long version, UpdatePackage updatePackage) {
    FansDataMonitor fansDataMonitor = this.host;
    // active is read when the download completes, so a monitor deactivated during the download
    // gets nothing posted.
    if (fansDataMonitor.active) {
      ViewUtils5.postRunnable(fansDataMonitor.handler, new MergedRunnable(fansDataMonitor, this.guidanceConfig, 60));
    }
  }
}
