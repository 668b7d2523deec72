/*
 * Builds, on first request, a map of three boolean live settings keyed by class-name strings. Each
 * setting defaults to false as a Gson JsonPrimitive and is marked with setCacheNoUpdate(true), and
 * the same map instance is kept in the settings field and returned on every call.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveSettingsRegistry {
    public final HashMap<String, LiveSettingModel> settings = new HashMap<>(3);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(3);

    public final HashMap<String, LiveSettingModel> buildSettings() {
        // The map is filled only while it is empty, so after the first call every caller gets the
        // same instance and sees any entries another caller added or removed.
        if (this.settings.size() > 0) {
            return this.settings;
        }
        LiveSettingModel disclaimerSwitchSetting = new LiveSettingModel("live_decoration_disclaimer_switch", "boolean", new JsonPrimitive(Boolean.FALSE));
        disclaimerSwitchSetting.setCacheNoUpdate(true);
        this.settings.put("com.bytedance.android.live.broadcast.boards.LiveDecorationDisclaimerSwitchSetting", disclaimerSwitchSetting);
        LiveSettingModel entranceSwitcherSetting = new LiveSettingModel("live_decoration_setting_page_entrance_switcher", "boolean", new JsonPrimitive(Boolean.FALSE));
        entranceSwitcherSetting.setCacheNoUpdate(true);
        this.settings.put("com.bytedance.android.live.broadcast.boards.LiveDecorationSettingPageEntranceSwitcher", entranceSwitcherSetting);
        LiveSettingModel editTextOptSetting = new LiveSettingModel("board_edit_text_opt_setting", "boolean", new JsonPrimitive(Boolean.FALSE));
        editTextOptSetting.setCacheNoUpdate(true);
        this.settings.put("com.bytedance.android.livesdk.broadcast.preview.widget.boards.BoardEditTextOptSetting", editTextOptSetting);
        return this.settings;
    }
}
