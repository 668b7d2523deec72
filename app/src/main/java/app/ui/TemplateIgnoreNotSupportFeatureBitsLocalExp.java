/*
 * Reports the "template_ignore_not_support_feature_bits_local" flag, querying the primary settings
 * provider again on every call.
 */
package app.ui;

public final class TemplateIgnoreNotSupportFeatureBitsLocalExp {
   public static final boolean isTemplateIgnoreNotSupportFeatureBitsLocalEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "template_ignore_not_support_feature_bits_local", true, false);
   }
}
