/*
 * Class initialization runs the read; any later change is not seen by this field.
 */
package app.ui;

/** Reads "use_new_lego" once. */
public final class NewLegoFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "use_new_lego", true, false);
}
