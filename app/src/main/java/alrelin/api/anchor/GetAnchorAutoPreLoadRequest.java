/*
 * Request for preload settings, selected by one biz key string.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorAutoPreLoadRequest {
    @SerializedName(value = "biz_key")
    public String bizKey = ""; // 配置key
}
