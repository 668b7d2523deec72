/*
 * Reads the icon flip frequency settings under one settings key and falls back to a fixed default
 * model when the value is absent or reading fails, so callers always receive a non-null model.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.model.PromoteIconFlipFrequencySettingsModel;

public final class PromoteIconFlipSettings {
    public static final PromoteIconFlipFrequencySettingsModel DEFAULT_MODEL = new PromoteIconFlipFrequencySettingsModel(false, 3000L, 5000L, 3, 7);

    public static final PromoteIconFlipFrequencySettingsModel getSettings() {
        try {
            // DEFAULT_MODEL is passed as the default, and a null result is still replaced by it on
            // the next line.
            PromoteIconFlipFrequencySettingsModel promoteIconFlipFrequencySettingsModel = (PromoteIconFlipFrequencySettingsModel) SettingsManager.getInstance().getValue("promote_icon_flip_frequency_setting", PromoteIconFlipFrequencySettingsModel.class, DEFAULT_MODEL);
            return promoteIconFlipFrequencySettingsModel != null ? promoteIconFlipFrequencySettingsModel : DEFAULT_MODEL;
        } catch (Throwable th) {
            ErrorReporter.report(th);
            return DEFAULT_MODEL;
        }
    }
}
