/*
 * Reads the boolean setting `setting_page_hide_offline_videos_entry` once, during class
 * initialization, into a constant.
 */
package app.ui;

import kotlin.ResultKt;

public final class OfflineVideosEntryConfig {
    public static final boolean hideOfflineVideosEntry;

    static {
        boolean z = OfflineVideosEntryConfig.hideOfflineVideosEntry;
        Object value;
        try {
            value = SettingsManager2.getPrimaryProvider().getSettingValue(31744, "setting_page_hide_offline_videos_entry", true, false);
            // A throwable from the settings lookup is caught and wrapped as a Kotlin Result
            // failure, so it does not escape the static initializer.
            Result2.constructor_impl(value);
        }
        catch(Throwable throwable) {
            value = ResultKt.createFailure(throwable);
            Result2.constructor_impl(value);
        }
        // A failed lookup yields false; otherwise the returned value is cast to Boolean.
        hideOfflineVideosEntry = (Boolean) (Result2.isFailure_impl(value) ? Boolean.FALSE : value);
    }
}
