/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class LandscapeAutoRotationGuideFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "landscape_auto_rotation_guide", true, false);
}
