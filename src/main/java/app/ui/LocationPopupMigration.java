/*
 * Returns the boolean location_popup_migration_experiment from the primary SettingsProvider, false
 * when not configured.
 */
package app.ui;

public final class LocationPopupMigration {
    public static boolean isLocationPopupMigrationEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "location_popup_migration_experiment", true, false);
    }
}
