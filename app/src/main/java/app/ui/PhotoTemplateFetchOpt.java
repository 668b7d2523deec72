/*
 * Returns the boolean setting photo_template_fetch_opt from the primary settings provider.
 */
package app.ui;

public final class PhotoTemplateFetchOpt {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "photo_template_fetch_opt", true, false);
   }
}
