/*
 * Returns the boolean enable_pugc_template_anchor from the primary SettingsProvider, false by
 * default.
 */
package app.ui;

public final class PugcTemplateAnchor {
    public static final boolean isPugcTemplateAnchorEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_pugc_template_anchor", true, false);
    }
}
