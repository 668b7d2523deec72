/*
 * Empty class tagged with the ViewKey "tako_detail_image_to_video", exposing one instance created
 * when the class loads.
 */
package app.ui;

@ViewKey("tako_detail_image_to_video")
public final class DetailImageToVideoTako {
   public static final app.ui.DetailImageToVideoTako INSTANCE;

   static {
      DetailImageToVideoTako instance = new DetailImageToVideoTako();
      INSTANCE = instance;
   }
}
