/*
 * Returns the boolean setting studio_mix_material_change_volume_optimization straight from
 * SettingsManager2's primary provider.
 */
package app.ui;

public final class StudioMixMaterialChangeVolumeOptimization {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_mix_material_change_volume_optimization", true, false);
   }
}
