/*
 * Returns the boolean creative_tools_insert_head_bug_fixes from the primary SettingsProvider,
 * false when unset.
 */
package app.ui;

public final class InsertHeadBugFixes {
    public static final boolean isInsertHeadBugFixesEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "creative_tools_insert_head_bug_fixes", true, false);
    }
}
