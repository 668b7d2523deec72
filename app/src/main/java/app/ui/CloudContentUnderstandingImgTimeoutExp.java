/*
 * Returns the "cloud_content_understanding_img_timeout" long, re-read on each call, with 900L
 * passed alongside the key.
 */
package app.ui;

public final class CloudContentUnderstandingImgTimeoutExp {
   public static final long getCloudContentUnderstandingImgTimeout() {
      return SettingsManager2.getPrimaryProvider().getLong(31744, 900L, "cloud_content_understanding_img_timeout", true);
   }
}
