/*
 * Reads the get-view downgrade flag once at class initialization through the typed getter.
 */
package app.ui;

public final class GetView3740Optimization {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getTypedBooleanValue(31744, 2, "optimize_downgrade_get_view_3740", true, false);
}
