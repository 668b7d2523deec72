/*
 * Gson model pairing an integer stat_type with a long value.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class Quantile {
    @SerializedName("stat_type")
    public int statType;
    @SerializedName("value")
    public long value;
}
