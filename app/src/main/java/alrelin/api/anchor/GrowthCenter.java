/*
 * Gson model with two boolean flags and a long level; each reads as false or 0 when its key is
 * missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GrowthCenter {
    @SerializedName("is_lop") public boolean isLop;
    @SerializedName("hit_growth_center") public boolean hitGrowthCenter;
    @SerializedName("lop_level") public long lopLevel;
}
