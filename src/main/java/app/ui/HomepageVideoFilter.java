/*
 * Returns true only when the event type is personal_homepage or others_homepage and the video type
 * is 0.
 */
package app.ui;

public final class HomepageVideoFilter {
   public static boolean matchesHomepageEvent(FeedParam param) {
      boolean result;
      if (ListUtils10.contains(ListUtils9.listOf(new String[]{"personal_homepage", "others_homepage"}), param.getEventType()) && param.getVideoType() == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
