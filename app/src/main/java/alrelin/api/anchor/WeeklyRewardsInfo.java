/*
 * Holds the CTAButton under "use_coupon_cta", which is null when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class WeeklyRewardsInfo {

    /**
     * 激励金使用入口
     */
    @SerializedName("use_coupon_cta")
    public CTAButton useCouponCta;
}
