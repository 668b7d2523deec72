/*
 * Keeps the long for migrate_draft_debug_mock_m2_version, requested with 0L, fixed once at class
 * initialization and never reread.
 */
package app.ui;

public final class MigrateDraftDebugMockM2Version {
    public static final long migrateDraftDebugMockM2Version;

    static {
        migrateDraftDebugMockM2Version =
                ExperimentManager
                        .getInstance()
                        .getLongValue(31744, 0L, "migrate_draft_debug_mock_m2_version", true);
    }
}
