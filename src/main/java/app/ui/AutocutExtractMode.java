/*
 * Picks the autocut extract mode as 0, 1 or 2 and says whether a mode is allowed.
 */
package app.ui;

public final class AutocutExtractMode {
    public static final int getAutocutExtractMode() {
        // Under-age mode and the old recommend path both force mode 0, whatever the extract
        // settings say.
        if (ServiceLocator30.get().getAccountService().isUnderAgeMode()) {
            return 0;
        }
        if (!AutocutRecommendPath.isNewAutocutRecommendPath()) {
            return 0;
        }
        // Local extraction is checked before clip128, so with both settings on the mode is 2.
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(0x7C00, "enable_local_extract_feature_for_autocut", true, false)) {
            return 2;
        }
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(0x7C00, "enable_autocut_extract_feature_clip128", true, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Allowed for modes 0 and 1, so only mode 2, local extraction, gives false.
     */
    public static final boolean isAutocutExtractAllowed() {
        int mode = AutocutExtractMode.getAutocutExtractMode();
        return ListUtils16.asList(new Integer[]{0, 1}).contains(mode);
    }
}
