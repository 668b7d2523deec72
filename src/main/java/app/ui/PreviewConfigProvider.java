/*
 * Returns the ads preview configuration from settings, falling back to a fixed default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commercialize.preview.experiment.PreviewConfiguration;

public final class PreviewConfigProvider {
    public static final PreviewConfiguration defaultConfiguration = new PreviewConfiguration(2000, 20);

    public static PreviewConfiguration getPreviewConfiguration() {
        PreviewConfiguration configuration;
        try {
            SettingsManager manager = SettingsManager.getInstance();
            configuration = defaultConfiguration;
            // A null settings value also falls through to the default, so the method never returns
            // null while defaultConfiguration is set.
            PreviewConfiguration settingsValue = (PreviewConfiguration) manager.getValueSafely("ads_preview_configuration", PreviewConfiguration.class, configuration);
            if (settingsValue != null) {
                return settingsValue;
            }
        } catch (Throwable th) {
            // Any failure is reported and the default is returned instead of the failure
            // propagating.
            ErrorReporter22.report(th);
            configuration = defaultConfiguration;
        }
        return configuration;
    }
}
