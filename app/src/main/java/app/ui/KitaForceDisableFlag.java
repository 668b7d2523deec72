/*
 * Interface constant, implicitly public static final, holding the boolean setting
 * kita_force_disbale, read once on interface initialization.
 */
package app.ui;

public interface KitaForceDisableFlag {
    boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "kita_force_disbale", true, true);
}
