/*
 * Gson model of one banner: a numeric banner_id plus banner_url, title, subtitle and jump URL
 * strings, each empty when the JSON omits it.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class MultiGuestBanner {
    @SerializedName("banner_id")
    public long bannerId;
    @SerializedName("banner_url")
    public String bannerUrl = "";
    @SerializedName("banner_title")
    public String bannerTitle = "";
    @SerializedName("banner_sub_title")
    public String bannerSubTitle = "";
    @SerializedName("banner_jump_url")
    public String bannerJumpUrl = "";
}
