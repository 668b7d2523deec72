/*
 * Reads the AI alive people disclaimer dynamic string switch on every call, passing true as the
 * last argument.
 */
package app.ui;

public final class StudioAiAlivePeopleDisclaimerFlag {
    public static boolean isStudioAiAlivePeopleDisclaimerDynamicStringEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_fix_ai_alive_people_disclaimer_dynamic_string",
                true,
                true
        );
    }
}
