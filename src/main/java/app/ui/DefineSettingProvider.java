/*
 * Interface that looks up a SettingModel by its string key.
 */
package app.ui;

import com.bytedance.android.live.settings.SettingModel;

public interface DefineSettingProvider {
    SettingModel getDefineSetting(String key);
}
