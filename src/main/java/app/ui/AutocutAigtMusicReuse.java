/*
 * Returns a status code for requesting AIGT music in autocut reuse, checking conditions in a fixed
 * order so that the first failing one sets the code.
 */
package app.ui;

public final class AutocutAigtMusicReuse {
    public static final int getAigtReuseStatus() {
        // -1 when the request setting is off; checked first, so it wins over every other case.
        if (!SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "request_aigt_in_autocut_reuse_music", true, false)) {
            return -1;
        }
        // Under-age mode gives 6 before the recommend path is checked, so an under-age user on the
        // old path still gets 6, not 5.
        if (ServiceLocator30.get().getAccountService().isUnderAgeMode()) {
            return 6;
        }
        if (!AutocutRecommendPath.isNewAutocutRecommendPath()) {
            return 5;
        }
        // 0 only when the setting is on, the user is not under age and the new path is on.
        return 0;
    }
}
