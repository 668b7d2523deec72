/*
 * Second preload request, which asks for several module keys at once in moduleList.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorAutoPreLoadV2Request {
    @SerializedName(value = "module_list")
    public List<String> moduleList = new ArrayList<>(); // 模块key
}
