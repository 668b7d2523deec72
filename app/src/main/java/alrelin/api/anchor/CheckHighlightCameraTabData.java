/*
 * Says whether to show the highlight camera tab, along with a creation time and a cover URL.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CheckHighlightCameraTabData {
    @SerializedName("show_tab")
    public boolean showTab;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("cover_url")
    public String coverUrl = "";
}
