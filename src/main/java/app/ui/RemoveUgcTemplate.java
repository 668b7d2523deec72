/*
 * Returns the boolean enable_remove_ugc_template from the primary SettingsProvider, false by
 * default.
 */
package app.ui;

public final class RemoveUgcTemplate {
    public static final boolean isRemoveUgcTemplateEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_remove_ugc_template", true, false);
    }
}
