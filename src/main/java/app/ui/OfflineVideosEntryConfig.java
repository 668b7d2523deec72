package app.ui;

public final class OfflineVideosEntryConfig {
    public static final boolean hideOfflineVideosEntry;

    static {
        boolean z = OfflineVideosEntryConfig.hideOfflineVideosEntry;
        Object value;
        try {
            // Read once when the class loads, so later changes to the setting are not seen.
            value = SettingsManager2.getPrimaryProvider().getSettingValue(31744, "setting_page_hide_offline_videos_entry", true, false);
            ResultBox.constructor_impl(value);
        }
        catch(Throwable throwable) {
            value = new ResultFailure(throwable);
            ResultBox.constructor_impl(value);
        }
        // If reading the setting throws, the failure maps to false and the entry stays visible.
        hideOfflineVideosEntry = (Boolean) (ResultBox.isFailure_impl(value) ? Boolean.FALSE : value);
    }
}
