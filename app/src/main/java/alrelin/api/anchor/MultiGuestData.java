/*
 * Gson model tying an is_multi_guest flag to an optional banner and two lists, room stats and rank
 * entries. The lists default to empty and the banner to null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MultiGuestData {
    @SerializedName("is_multi_guest")
    public boolean isMultiGuest;
    @SerializedName("multi_guest_banner")
    public MultiGuestBanner multiGuestBanner;
    @SerializedName("room_stats")
    public List<RoomStat> roomStats = new ArrayList<>();
    @SerializedName("rank_list")
    public List<MultiGuestRank> rankList = new ArrayList<>();
}
