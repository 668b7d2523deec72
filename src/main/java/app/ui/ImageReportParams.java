/*
 * Builds the string parameters of an image performance event from a mob map, a mob JSON object and
 * the image data, then lays the provider's common parameters over them. Values are null when their
 * source is missing; ImagePerformanceReporter drops such entries.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ImageReportParams {
    public final SearchAbilityProvider provider;
    public static final int DEFAULT_VALUE = 0;

    public ImageReportParams(PovAbilityProvider abilityProvider) {
        this.provider = abilityProvider;
    }

    public final Map<String, String> buildParams(Map<String, ? extends Object> mobMap, JSONObject mob, Object data) {
        Pair[] pairs = new Pair[6];

        String layoutName = null;
        if (mobMap != null) {
            Object layoutNameObj = mobMap.get("layout_name");
            // layout_name is kept only when it is a String; any other type or a missing key gives
            // null.
            if (layoutNameObj instanceof String) {
                layoutName = (String) layoutNameObj;
            }
        }
        pairs[0] = new Pair<>("layout_name", layoutName);

        pairs[1] = new Pair<>("richmedia_url", data != null ? data.toString() : null);
        pairs[2] = new Pair<>("is_page", BooleanFlags.toFlag(false));

        String isSuccess = null;
        if (mob != null) {
            isSuccess = BooleanFlags.toFlag(mob.optBoolean("isSuccess"));
        }
        pairs[3] = new Pair<>("is_success", isSuccess);

        String failReason = null;
        if (mob != null) {
            failReason = mob.optString("err_msg");
        }
        pairs[4] = new Pair<>("fail_reason", failReason);

        String imageSize = null;
        if (mob != null) {
            imageSize = mob.optString("file_size");
        }
        pairs[5] = new Pair<>("image_size", imageSize);

        Map<String, String> resultMap = MapUtilsKt.mutableMapOf(pairs);
        // Common parameters go in last, so on a shared key they replace the image-specific value.
        resultMap.putAll(provider.getCommonMobParams());
        return resultMap;
    }
}
