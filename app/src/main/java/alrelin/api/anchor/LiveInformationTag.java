/*
 * Gson model of a tag block: an integer anchor_live_pro_type, a like count, and a nested rank that
 * stays null when absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationTag {
    @SerializedName("anchor_live_pro_type")
    public int anchorLiveProType;
    @SerializedName("like_cnt")
    public long likeCnt;
    @SerializedName("live_information_rank")
    public LiveInformationRank liveInformationRank;
}
