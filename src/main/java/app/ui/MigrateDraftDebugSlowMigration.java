/*
 * Holds the long getLongValue returns for migrate_draft_debug_slow_migration, called with 0L, read
 * once when the class loads.
 */
package app.ui;

public final class MigrateDraftDebugSlowMigration {
    public static final long migrateDraftDebugSlowMigration;

    static {
        migrateDraftDebugSlowMigration =
                ExperimentManager
                        .getInstance()
                        .getLongValue(31744, 0L, "migrate_draft_debug_slow_migration", true);
    }
}
