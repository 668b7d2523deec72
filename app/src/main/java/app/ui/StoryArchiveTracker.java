/*
 * Reports a click on the shoot cell of the story archive as an analytics event, tagged with where
 * it happened and which tab was shown.
 */
package app.ui;

public final class StoryArchiveTracker {
   public static final StoryArchiveTracker INSTANCE;

   static {
      StoryArchiveTracker tracker = new StoryArchiveTracker();
      INSTANCE = tracker;
   }

   /**
    * fromUploadPage picks upload_page over personal_homepage, and isThoughtTab picks thought_tab
    * over story_tab; for example, (false, true) sends personal_homepage and thought_tab.
    */
   public static void trackShootCellClick(boolean fromUploadPage, boolean isThoughtTab) {
      String tabName;
      String position;
      if (fromUploadPage) {
         position = "upload_page";
      } else {
         position = "personal_homepage";
      }

      if (isThoughtTab) {
         tabName = "thought_tab";
      } else {
         tabName = "story_tab";
      }

      EventParams7 eventParams7 = new EventParams7();
      eventParams7.putString("position", position);
      eventParams7.putString("tab_name", tabName);
      EventTracker43.trackEventAll("ttsocial_story_archive_shoot_cell_click", eventParams7.params);
   }
}
