/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class MotoDispatchVolumeKeyEventFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "optimize_motodispatchvolumekeyevent", true, false);
}
