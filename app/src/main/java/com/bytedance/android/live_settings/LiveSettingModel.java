package com.bytedance.android.live_settings;

import com.google.gson.JsonElement;

/**
 * One live setting as its holder declares it: the server key, the value's type name and the
 * default value (as JSON). A setting marked cache-no-update keeps the value it first read.
 */
public class LiveSettingModel {
    public final String key;
    public final String type;
    public final JsonElement defaultValue;
    public boolean cacheNoUpdate;

    public LiveSettingModel(String key, String type, JsonElement defaultValue) {
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public void setCacheNoUpdate(boolean cacheNoUpdate) {
        this.cacheNoUpdate = cacheNoUpdate;
    }
}
