/*
 * Reports true for any nonzero value of the integer setting public_comment_to_story, including
 * negatives; only 0 gives false.
 */
package app.ui;

public final class PublicCommentToStory {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "public_comment_to_story", true) != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
