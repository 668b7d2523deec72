/*
 * Supplies the photo_mode_full_page_text_opt config from the primary settings provider and falls
 * back to a fixed DEFAULT.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.experiment.PhotoModeFullPageTextOptConfig;

public final class PhotoModeTextOptHolder {
    public static final PhotoModeFullPageTextOptConfig DEFAULT = new PhotoModeFullPageTextOptConfig(false, 0, 0.0f);

    public static final PhotoModeFullPageTextOptConfig getConfig() {
        PhotoModeFullPageTextOptConfig cfg;
        try {
            SettingsManager2 sm = SettingsManager2.getPrimaryProvider();
            cfg = DEFAULT;
            PhotoModeFullPageTextOptConfig result = (PhotoModeFullPageTextOptConfig) sm.getSettingsValue(PhotoModeFullPageTextOptConfig.class, cfg, "photo_mode_full_page_text_opt", true);
            // If the settings call returns null, DEFAULT is returned instead.
            return result == null ? cfg : result;
        } catch (Throwable t) {
            // Any Throwable from the provider lookup or the cast is caught here and DEFAULT is
            // returned, so the caller always gets a config object.
            return DEFAULT;
        }
    }
}
