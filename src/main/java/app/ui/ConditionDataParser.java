package app.ui;

import com.bytedance.android.livesdk.condition.ConditionData;

import kotlin.text.StringsKt;

/**
 * Parses JSON strings into ConditionData.
 */
public final class ConditionDataParser {

    public static final int DEFAULT_PRIORITY = 0;

    /**
     * Parses the JSON string into ConditionData; returns null for blank input or on failure.
     */
    public static final ConditionData parseConditionData(String json) {
        // Null, empty and whitespace-only input return null without parsing.
        if (json == null || StringsKt.isBlank(json)) {
            return null;
        }
        try {
            return (ConditionData) OutreachGsonHolder.gson.fromJson(json, ConditionData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
