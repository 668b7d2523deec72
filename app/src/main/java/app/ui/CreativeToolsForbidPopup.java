/*
 * Returns the boolean setting creative_tools_forbid_popup from the primary settings provider,
 * unchanged.
 */
package app.ui;

public final class CreativeToolsForbidPopup {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "creative_tools_forbid_popup", true, false);
   }
}
