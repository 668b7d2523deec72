/*
 * Paged effect search by keywords: count sets how many results to return and offset where they
 * start, plus a panel key and an SDK version string. All strings default to empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class EffectSearchRequest { // 请求
    @SerializedName("keywords")
    public String keywords = "";

    @SerializedName("count")
    public int count;

    @SerializedName("offset")
    public int offset;

    @SerializedName("panel_key")
    public String panelKey = "";

    @SerializedName("ep_platform_sdk_version")
    public String epPlatformSdkVersion = "";
}
