/*
 * True only when the primary settings provider returns exactly 1 for
 * studio_enable_save_posted_videos_to_drafts.
 */
package app.ui;

public final class PostedVideoDraftSwitch {
   public static boolean isPostedVideosToDraftsEnabled() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_enable_save_posted_videos_to_drafts", true) == 1;
   }
}
