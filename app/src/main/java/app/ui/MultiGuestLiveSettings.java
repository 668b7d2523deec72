/*
 * Lazily registers two LiveSettingModel entries, a boolean built from true and an int built from
 * 18. Each is keyed by a class-name string and flagged with setCacheNoUpdate(true). Later calls
 * return the same map; scopeValues is left empty.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class MultiGuestLiveSettings {

    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(2);

    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(2);

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        // canonicalName serves as both map keys in turn. Each put stores the reference the
        // variable holds at that moment, so reassigning it afterwards leaves the first entry
        // unchanged.
        String canonicalName;
        final LiveSettingModel optAudienceModel;
        final LiveSettingModel nickNameMinWidthModel;
        if (hashMap.size() > 0) {
            return hashMap;
        }
        final Boolean b = true;
        canonicalName = "com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllLayoutCornerOptAudienceSetting";
        optAudienceModel = new LiveSettingModel(
                "multi_guest_all_layout_corner_opt_audience",
                "boolean",
                new JsonPrimitive(b)
        );
        optAudienceModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, optAudienceModel);

        canonicalName = "com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllPanelFloatNickNameMinWidthSetting";
        // The second model passes the int literal 18 to JsonPrimitive, which boxes it and stores
        // it as a Number.
        nickNameMinWidthModel = new LiveSettingModel(
                "multi_guest_all_panel_layout_nick_name_min_width",
                "int",
                new JsonPrimitive(18)
        );
        nickNameMinWidthModel.setCacheNoUpdate(true);
        hashMap.put(canonicalName, nickNameMinWidthModel);

        return hashMap;
    }
}
