/*
 * Gson model holding an icon string and a nickname, both empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveRecapUserInfo {
    @SerializedName("icon")
    public String icon = "";
    @SerializedName("nick_name")
    public String nickName = "";
}
