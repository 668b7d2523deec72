/*
 * Converts a map into an org.json JSONObject and never returns null: a null map and a failed
 * conversion both give an empty object.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * JSON 构建工具
 */
public final class JsonUtils13 {

    /** 将 Map 转换为 JSONObject，传入 null 时返回空 JSONObject（不返回 null）。 */
    public static final <K, V> JSONObject toJsonObject(Map<K, ? extends V> map) {
        try {
            return map != null ? new JSONObject(map) : new JSONObject();
        } catch (Exception e) {
            // A conversion failure is reported with the JSON error code and then swallowed, so the
            // caller still gets an empty object back.
            ErrorReporter12.report(
                    ErrorCode12.ERR_JSON_EXP_ERROR,
                    e,
                    null
            );
            return new JSONObject();
        }
    }
}
