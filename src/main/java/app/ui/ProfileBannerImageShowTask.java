/*
 * A Runnable posted after an image load: it records success or failure and the elapsed time on the
 * banner model, clears the image background on failure, and logs an IMAGE_SHOW event through
 * InspirationBannerTracker. The work runs inside a trace section, and ignorable throwables are
 * swallowed while others are rethrown.
 */
package app.ui;

public final class ProfileBannerImageShowTask implements Runnable {
  public final SearchCSIBannerItemModel bannerInfo;
  public final boolean success;
  public final long startTime;
  public final InspirationBannerViewHolder viewHolder;

  public final void reportImageShow() {
    String str = "failure";
    // Writes the outcome onto the shared banner model itself, so anything else holding that model
    // sees the new status.
    bannerInfo.status = this.success ? "success" : str;
    // Duration is measured when the task runs, after its delay. For example, a start of 1000 and a
    // run at 1350 give 350 ms.
    bannerInfo.duration = System.currentTimeMillis() - this.startTime;
    if (!this.success) {
      this.viewHolder.imageView.setBackground(null);
    }

    InspirationBannerTracker inspirationBannerTracker = InspirationBannerTracker.INSTANCE;
    SearchCSIBannerItemModel searchCSIBannerItemModel = this.bannerInfo;
    BannerEventType bannerEventType = BannerEventType.IMAGE_SHOW;
    inspirationBannerTracker.getClass();
    // The event type is IMAGE_SHOW, which is case 4 in BannerEventTypeSwitchMap; the third
    // argument is passed as null.
    InspirationBannerTracker.logEvent(searchCSIBannerItemModel, bannerEventType, null);
  }

  @Override
  public final void run() {
    TraceLogger.begin("SearchCSIProfileBannerViewHolderV3@6b6b.bindImage$1$onImageSensibleLoaded$2");
    // Only throwables that ExceptionFilter deems ignorable are swallowed; any other leaves run
    // before the trace is closed.
    try {
      reportImageShow();
    } catch (Throwable th) {
      if (!ExceptionFilter.isIgnorable(th)) {
        throw th;
      }
    }

    TraceLogger.end("SearchCSIProfileBannerViewHolderV3@6b6b.bindImage$1$onImageSensibleLoaded$2");
  }

  public ProfileBannerImageShowTask(SearchCSIBannerItemModel searchCSIBannerItemModel, boolean z, long j, InspirationBannerViewHolder inspirationBannerViewHolder) {
    this.bannerInfo = searchCSIBannerItemModel;
    this.success = z;
    this.startTime = j;
    this.viewHolder = inspirationBannerViewHolder;
  }
}
