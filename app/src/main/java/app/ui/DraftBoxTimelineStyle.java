/*
 * Returns the boolean setting draft_box_timeline_style from the primary settings provider.
 */
package app.ui;

public final class DraftBoxTimelineStyle {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "draft_box_timeline_style", true, false);
   }
}
