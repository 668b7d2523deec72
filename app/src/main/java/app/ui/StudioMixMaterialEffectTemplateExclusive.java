/*
 * Returns the boolean setting studio_mix_material_effect_template_mutually_exclusive from the
 * primary settings provider, unchanged, on each call.
 */
package app.ui;

public final class StudioMixMaterialEffectTemplateExclusive {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_mix_material_effect_template_mutually_exclusive", true, false);
   }
}
