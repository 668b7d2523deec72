/*
 * Returns the raw migrate_draft_debug_mock_migration_exception int from the primary settings
 * provider, with no caching.
 */
package app.ui;

public final class DraftMigrationDebugFlag {
    public static final int getValue() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "migrate_draft_debug_mock_migration_exception", true);
    }
}
