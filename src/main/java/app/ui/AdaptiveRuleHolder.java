/*
 * Singleton that reads the adaptive rule map from the strategy config on the first request and
 * keeps it in a volatile field.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.AdaptiveRule;

import java.lang.reflect.Type;
import java.util.Map;

public enum AdaptiveRuleHolder {
    INS;

    public volatile Map<String, AdaptiveRule> adaptiveRules;
    public volatile k gson;

    AdaptiveRuleHolder() {
    }

    public Map<String, AdaptiveRule> getAdaptiveRules() {
        // Once the map is set, later calls return it without parsing it again.
        if (adaptiveRules != null) {
            return adaptiveRules;
        }
        this.gson = StrategyCenterConfig.INSTANCE.config.getAdaptiveRuleConfig().gson;
        // The TypeToken subclass keeps the full generic Map type, so the parser can build
        // AdaptiveRule values.
        Type type = new AdaptiveRuleTypeToken().getType();
        adaptiveRules = (Map) GsonUtils.fromJson(this.gson, type);
        return adaptiveRules;
    }
}
