/*
 * Gson-mapped pair of an active flag and a strategy id string that is empty by default.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionUnionFreqConfig {
    @SerializedName("active")
    public boolean active;
    @SerializedName("strategy_id")
    public String strategyId = "";
}
