/*
 * Groups room statistics with a quantile object; roomStats starts as an empty list, so it is not
 * null when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class BasicData { // 数据
    @SerializedName("room_stats")
    public List<RoomStat> roomStats = new ArrayList<>();

    @SerializedName("quantile")
    public Quantile quantile;
}
