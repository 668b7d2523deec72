/*
 * Returns the boolean setting studio_add_a_post_button_when_editing_status from the primary
 * settings provider.
 */
package app.ui;

public final class StudioAddPostButtonWhenEditing {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_add_a_post_button_when_editing_status", true, false);
   }
}
