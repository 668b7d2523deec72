/*
 * Returns the boolean studio_default_apply_first_text_template from the primary SettingsProvider,
 * which stays false unless set.
 */
package app.ui;

public final class DefaultApplyFirstTextTemplate {
    public static final boolean isDefaultApplyFirstTextTemplateEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_default_apply_first_text_template", true, false);
    }
}
