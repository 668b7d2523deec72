package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

/**
 * On a new instance, active starts false and strategyId starts empty.
 */
public final class PromotionUnionFreqConfig {
    @SerializedName("active")
    public boolean active;
    @SerializedName("strategy_id")
    public String strategyId = "";
}
