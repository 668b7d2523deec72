/*
 * Reads one integer setting from the primary settings provider and treats only the value 1 as
 * switched on.
 */
package app.ui;

public final class FeatureFlags118 {

    public static boolean isFixUiIssuesInPropPanel() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "effect_fix_ui_issues_in_prop_panel",
                true
        ) == 1;
    }
}
