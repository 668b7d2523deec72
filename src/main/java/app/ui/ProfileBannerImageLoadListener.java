/*
 * An image-load listener for a search banner. Only image metrics cause an action; onImageLoaded is
 * empty. On each metrics callback, any show report still pending on the view holder's handler is
 * cancelled, and a new one is posted after 200 ms. The new task is stored in holder.callback so
 * the next callback can cancel it. If two metrics callbacks arrive within 200 ms, only the second
 * one's report runs.
 */
package app.ui;

import org.json.JSONObject;

public final class ProfileBannerImageLoadListener implements ImageLoadListener13 {
  public final SearchCSIBannerItemModel bannerInfo;
  /**
   * The load start time, passed on so the report can compute the elapsed duration.
   */
  public final long startTime;
  public final InspirationBannerViewHolder viewHolder;

  @Override
  public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {}

  @Override
  public final void onImageMetrics(JSONObject jSONObject) {
    // optBoolean yields false when isSuccess is absent or not a boolean, so such metrics are
    // reported as a failure.
    boolean z = jSONObject.optBoolean("isSuccess");
    // Replaces any pending report with a new one posted after a short delay.
    ProfileBannerImageShowTask pendingTask = viewHolder.callback;
    if (pendingTask != null) {
      viewHolder.handler.removeCallbacks(pendingTask);
    }
    InspirationBannerViewHolder inspirationBannerViewHolder = viewHolder;
    ProfileBannerImageShowTask imageShowTask = new ProfileBannerImageShowTask(bannerInfo, z, startTime, inspirationBannerViewHolder);
    ViewUtils5.postDelayed(200L, inspirationBannerViewHolder.handler, imageShowTask);
    // Stored after posting; this shared field is what a later callback reads to cancel the task.
    inspirationBannerViewHolder.callback = imageShowTask;
  }

  public ProfileBannerImageLoadListener(InspirationBannerViewHolder inspirationBannerViewHolder, SearchCSIBannerItemModel searchCSIBannerItemModel, long j) {
    this.viewHolder = inspirationBannerViewHolder;
    this.bannerInfo = searchCSIBannerItemModel;
    this.startTime = j;
  }
}
