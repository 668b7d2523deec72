/*
 * Gson model for an anchor's living flag, online room id, nickname and avatar. The strings default
 * to empty and the id to zero when their keys are missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationAnchor {
    @SerializedName("living")
    public boolean living;
    @SerializedName("online_room_id")
    public long onlineRoomId;
    @SerializedName("nick_name")
    public String nickName = "";
    @SerializedName("avatar")
    public String avatar = "";
}
