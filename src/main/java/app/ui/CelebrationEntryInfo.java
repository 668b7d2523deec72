/*
 * Resolves an entry's image URL, badge URL and title from TemplateData. For each one it prefers
 * the remote value and falls back to the local counterpart only when the remote value is null. A
 * null data leaves all three fields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;

public final class CelebrationEntryInfo {
   public static final int LAST_ENTRANCE_STATUS_DEFAULT = 0;
   public final Object badgeUrl;
   public final Object imageUrl;
   public final Object title;

   public CelebrationEntryInfo(TemplateData data) {
      Object value;
      if (data != null) {
         value = data.getImageUrl();
      } else {
         value = null;
      }

      // For example, a null getImageUrl with a non-null getLocalImageUrl yields the local URL,
      // while a non-null remote URL is kept even if a local one exists.
      if (value == null && data != null) {
         value = data.getLocalImageUrl();
      }

      this.imageUrl = value;
      if (data != null) {
         value = data.getBadgeUrl();
      } else {
         value = null;
      }

      if (value == null && data != null) {
         value = data.getLocalBadgeUrl();
      }

      this.badgeUrl = value;
      Object resolvedTitle;
      if (data != null) {
         value = data.getTitle();
      } else {
         value = null;
      }

      // The title follows the same rule, with the local title read only when data is present.
      if (value == null) {
         resolvedTitle = null;
         if (data != null) {
            resolvedTitle = data.getLocalTitle();
         }
      } else {
         resolvedTitle = value;
      }

      this.title = resolvedTitle;
   }
}
