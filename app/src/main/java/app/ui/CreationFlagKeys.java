/*
 * Holds two constant arrays of flag key names, filled once in the static initializer when the
 * class loads.
 */
package app.ui;

public final class CreationFlagKeys {
   public static final String[] fromKeys;
   public static final String[] clickPostKeys;

   static {
      fromKeys = new String[]{"is_from_cupcut", "is_from_editor_pro", "is_from_photo_canvas", "is_ugc_post"};
      clickPostKeys = new String[]{"is_click_post_btn"};
   }
}
