/*
 * Same shape as AnchorAutoPreLoadDetail, but the string-to-string map sits under the strategy_map
 * key.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorAutoPreLoadDetailV2 {
    @SerializedName("module")
    public String module = "";

    @SerializedName("strategy_map")
    public Map<String, String> strategyMap = new LinkedHashMap<>();
}
