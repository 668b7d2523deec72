/*
 * Reads the "age_loudness_bias_group" int once, when the class initializes, and keeps it
 * unchanged.
 */
package app.ui;

public final class AgeLoudnessBiasGroupExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, -1, "age_loudness_bias_group", true);
}
