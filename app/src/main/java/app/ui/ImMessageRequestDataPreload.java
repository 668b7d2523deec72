/*
 * Returns the boolean setting im_message_request_data_preload from the primary settings provider,
 * unchanged.
 */
package app.ui;

public final class ImMessageRequestDataPreload {
   public static boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "im_message_request_data_preload", true, false);
   }
}
