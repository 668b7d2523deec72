/*
 * Returns the template limit for the autocut flow: the "allow_pugc_template_in_autocut" integer
 * setting when the new recommend path is on, otherwise 0.
 */
package app.ui;

public final class AutocutPugcTemplateLimit {
    public static final int getPugcTemplateLimit() {
        return AutocutRecommendPath.isNewAutocutRecommendPath() ? SettingsManager2.getPrimaryProvider().getIntValue(0x7C00, 0, "allow_pugc_template_in_autocut", true) : 0;
    }
}
