/*
 * Holds two lazily built maps for the same three settings. getScopeValues gives each setting key a
 * ScopeValue, and getSettingModels registers a LiveSettingModel for those keys under class-name
 * map keys. Each getter fills only its own map, so calling one never fills the other.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveMiscSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(3);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(3);

    public final HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("iap_merchant_id_live_event", ScopeValue.WALLET);
        this.scopeValues.put("live_integrated_tracker_dolphin_configuration", ScopeValue.OTHER);
        this.scopeValues.put("ttlive_buried_field_reduction_opt", ScopeValue.PERFORMANCE);
        return this.scopeValues;
    }

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        final HashMap<String, LiveSettingModel> hashMap = this.settingModels;
        // Once filled, the cached map is returned. It holds the same model objects on every call,
        // so changes a caller makes to them stay in place.
        if (hashMap.size() > 0) {
            return hashMap;
        }
        LiveSettingModel tmpModel = new LiveSettingModel(
                "iap_merchant_id_live_event",
                "java.lang.String",
                new JsonPrimitive("YOUR_IAP_MERCHANT_ID")
        );
        // setCacheNoUpdate(true) is called on the first and third models; the second, for the
        // tracker configuration, does not get it.
        tmpModel.setCacheNoUpdate(true);
        hashMap.put("com.bytedance.android.livesdk.livesetting.LiveEventIAPMerchantID", tmpModel);
        LiveSettingModel tmpModel2 = new LiveSettingModel(
                "live_integrated_tracker_dolphin_configuration",
                "LiveLogSampleConfigData",
                new JsonPrimitive("")
        );
        hashMap.put("com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting", tmpModel2);
        // Reassigning tmpModel does not affect the model already stored under the first class
        // name, because the map keeps its own reference.
        tmpModel = new LiveSettingModel(
                "ttlive_buried_field_reduction_opt",
                "BuriedFieldData",
                new JsonPrimitive("")
        );
        tmpModel.setCacheNoUpdate(true);
        hashMap.put("com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting", tmpModel);

        return hashMap;
    }
}
