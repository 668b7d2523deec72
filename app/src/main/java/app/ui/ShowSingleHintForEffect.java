/*
 * Returns the boolean setting show_single_hint_for_effect from the primary settings provider,
 * unchanged.
 */
package app.ui;

public final class ShowSingleHintForEffect {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "show_single_hint_for_effect", true, false);
   }
}
