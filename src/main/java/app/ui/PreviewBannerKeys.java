/*
 * Declares three setting keys, for banner show, click and close. Each key's value is read as a
 * HashMap<String, String>, through its own TypeToken.
 */
package app.ui;

import java.util.HashMap;

public interface PreviewBannerKeys {
    /**
     * Fields declared in an interface are implicitly public, static and final, so these keys are
     * shared constants.
     */
    LiveSettingKey<HashMap<String, String>> previewBannerShowKey = new LiveSettingKey<>(
            "preview_banner_show",
            new PreviewBannerShowToken().getType());
    LiveSettingKey<HashMap<String, String>> previewBannerClickKey = new LiveSettingKey<>(
            "preview_banner_click",
            new PreviewBannerClickToken().getType());
    LiveSettingKey<HashMap<String, String>> previewBannerCloseKey = new LiveSettingKey<>(
            "preview_banner_close",
            new PreviewBannerCloseToken().getType());
}
