/*
 * Ranking view with the top entries and the caller's own rank entry, which stays null when absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CreatorsRankingInfo {
    @SerializedName("top_entries")
    public List<RankEntry> topEntries = new ArrayList<>();

    @SerializedName("my_rank_info")
    public RankEntry myRankInfo;
}
