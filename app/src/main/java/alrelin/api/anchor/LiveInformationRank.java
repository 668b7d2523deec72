/*
 * Gson model holding a rank_index as a long and a rank_type as an int.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationRank {
    @SerializedName("rank_index")
    public long rankIndex;
    @SerializedName("rank_type")
    public int rankType;
}
