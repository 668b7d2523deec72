/*
 * Keeps push-related values in one static string map and reads single keys from it. getIsFromPush
 * parses is_from_push as an integer and gives 0 when the key is absent.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;

public final class PushParamsHolder {
    /**
     * Static and shared by all callers. Each getter reads it at call time, and the string getters
     * return null for a missing key.
     */
    public static final HashMap<String, String> pushParams = new HashMap<>();

    public static final int getIsFromPush() {
        String value = pushParams.get("is_from_push");
        return value != null ? CastIntegerProtector.parseInt(value) : 0;
    }

    public static final String getPushType() {
        return pushParams.get("push_type");
    }

    public static final String getPushId() {
        return pushParams.get("push_id");
    }

    public static final String getPushAid() {
        return pushParams.get("push_aid");
    }
}
