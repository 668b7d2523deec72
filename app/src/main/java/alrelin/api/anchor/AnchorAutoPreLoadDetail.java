/*
 * Gson-mapped preload entry: a module name and a string-to-string map of extra info, empty by
 * default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorAutoPreLoadDetail {
    @SerializedName("module")
    public String module = "";

    @SerializedName("extra_info")
    public Map<String, String> extraInfo = new LinkedHashMap<>();
}
