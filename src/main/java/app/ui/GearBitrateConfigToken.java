/*
 * Gives Gson a TypeToken for a map from string keys to maps from string keys to
 * SettingsBitrateConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerSettings;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class GearBitrateConfigToken
        extends TypeToken<Map<String, ? extends Map<String, ? extends TTLHVideoQualityStrategyManagerSettings.SettingsBitrateConfig>>> {
}
