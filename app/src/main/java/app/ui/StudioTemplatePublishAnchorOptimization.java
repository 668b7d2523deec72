/*
 * Returns the boolean setting studio_enable_template_publish_and_anchor_optimization; the static
 * block builds one instance at class load and discards it.
 */
package app.ui;

public final class StudioTemplatePublishAnchorOptimization {
   static {
      new StudioTemplatePublishAnchorOptimization();
   }

   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_enable_template_publish_and_anchor_optimization", true, false);
   }
}
