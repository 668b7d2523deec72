/*
 * Shared JSON helpers for guide trigger configs. They provide the set of business types a trigger
 * may name, a string reader that turns absent, JSON null or blank values into null, and a parser
 * that builds a TextConfig from a text object.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.TextConfig;
import com.bytedance.android.livesdk.livesetting.level.TextFormat;

import java.util.Set;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Helpers for reading guide trigger configuration JSON.
 */
public final class GuideConfigParser {

    /**
     * GuideTriggerHandler drops any config whose biz_type is not in this set.
     */
    public static final Set<String> allowedBizTypes = ArrayUtils.setOf(new String[]{
            "capsule",
            "publish_screen",
            "fan_club_entrance",
            "room_info_entrance",
            "guide_gift_bubble"});

    public static String optNonEmptyString(JSONObject json, String key) {
        // Checking isNull first matters because optString renders a JSON null as the text "null",
        // which is not blank.
        if (!json.has(key) || json.isNull(key)) return null;
        String value = json.optString(key);
        if (StringsKt.isBlank(value)) return null;
        return value;
    }

    public static TextConfig parseTextConfig(JSONObject json) {
        String key = optNonEmptyString(json, "key");
        if (key == null) key = "";
        String defaultPattern = optNonEmptyString(json, "default_pattern");
        if (defaultPattern == null) defaultPattern = "";
        TextFormat defaultFormat = null;
        JSONObject formatJson = json.optJSONObject("default_format");
        if (formatJson != null) {
            defaultFormat = new TextFormat(formatJson.optString("color", ""), formatJson.optInt("weight", 0),
                    formatJson.optInt("font_size", 0));
        }
        boolean hasKey = !StringsKt.isBlank(key);
        boolean hasPattern = !StringsKt.isBlank(defaultPattern);
        // Returns null only when both strings are blank and default_format is absent. For example,
        // {"key":" "} gives null, while {"default_format":{}} gives a TextConfig with empty
        // strings, color "", weight 0 and size 0.
        if (!hasKey && !hasPattern && defaultFormat == null) return null;
        return new TextConfig(key, defaultPattern, defaultFormat);
    }
}
