/*
 * One room statistic: a type code, its value, and a long sent under "compare_current_with_last".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class RoomStat {

    @SerializedName("stat_type")
    public int statType;

    @SerializedName("compare_current_with_last")
    public long compareCurrentWithLast;

    @SerializedName("value")
    public long value;
}
