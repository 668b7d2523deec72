package app.ui;

/**
 * Singleton event logger that always reports the fixed scene name. lastScene is mutable static
 * state that starts out empty.
 */
public final class FeedGpsPopupScene extends EventLogger29 {
   public static final FeedGpsPopupScene INSTANCE = new FeedGpsPopupScene();
   public static String lastScene = "";
   public static final String sceneName = "ls_feed_gps_popup";

   @Override
   public final String getEventName() {
      return sceneName;
   }
}
