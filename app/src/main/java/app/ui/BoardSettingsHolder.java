/*
 * Builds, on first request, two lookup tables for five board decoration settings: one from a
 * setting class name to its LiveSettingModel, and one from the setting's string key to its
 * ScopeValue. Each getter fills its own map only while that map is empty, then returns that same
 * map object on every later call. The two getters therefore need no call order and do not depend
 * on each other. The string given first to each model's constructor is the key used in the scope
 * map, so renaming one means renaming the other.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled setting models and scope values of the board decoration live settings. */
public final class BoardSettingsHolder {
    /**
     * Keyed by fully qualified setting class name. A capacity of 5 becomes a table of 8 slots that
     * resizes past 6 entries at the default 0.75 load factor, so the five entries fit without a
     * resize.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(5);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(5);

    public HashMap<String, LiveSettingModel> getSettingModels() {
        // The size test is the only guard: if any entry is present, however it got there, the map
        // is returned as it stands and none of the puts below run.
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        LiveSettingModel guidelinesUrlModel = new LiveSettingModel("community_guidelines_url", "java.lang.String", new JsonPrimitive("sslocal://webcast_webview_popup?url=https://www.video-app.example/community-guidelines&height=70%25"));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.CommunityGuidelinesUrlSetting", guidelinesUrlModel);
        LiveSettingModel maxInputWordModel = new LiveSettingModel("live_board_item_max_input_word", "int", new JsonPrimitive(20));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveBoardItemMaxInputWordSetting", maxInputWordModel);
        LiveSettingModel fullyCustomizedMaxInputModel = new LiveSettingModel("live_fully_customized_board_item_max_input", "FullyCustomizedInputConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveFullyCustomizedBoardItemMaxInputSetting", fullyCustomizedMaxInputModel);
        LiveSettingModel boardConvertModel = new LiveSettingModel("live_mkt_and_qual_to_foundation_board_convert", "boolean", new JsonPrimitive(Boolean.FALSE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveMktAndQualToFoundationBoardConvertSetting", boardConvertModel);
        LiveSettingModel secondaryMaxInputModel = new LiveSettingModel("live_secondary_board_item_max_input", "SecondaryBoardInputConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveSecondaryBoardItemMaxInputSetting", secondaryMaxInputModel);
        return this.settingModels;
    }

    public HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        this.scopeValues.put("community_guidelines_url", ScopeValue.BROADCAST);
        this.scopeValues.put("live_board_item_max_input_word", ScopeValue.BROADCAST);
        this.scopeValues.put("live_fully_customized_board_item_max_input", ScopeValue.BROADCAST);
        this.scopeValues.put("live_mkt_and_qual_to_foundation_board_convert", ScopeValue.BROADCAST);
        this.scopeValues.put("live_secondary_board_item_max_input", ScopeValue.BROADCAST);
        return this.scopeValues;
    }
}
