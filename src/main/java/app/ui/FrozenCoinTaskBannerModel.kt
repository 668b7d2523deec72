/*
 * Wraps optional recharge banner data as the frozen-coins banner type. It is valid only when the
 * data exists and reports itself valid.
 */
package app.ui

class FrozenCoinTaskBannerModel(val bannerData: RevenueRechargeBannerData?) : RechargeBanner() {

    override fun getBannerType(): BannerType10 = BannerType10.FROZEN_COINS

    override fun isDataValid(): Boolean = bannerData?.isDataValid ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrozenCoinTaskBannerModel) return false

        if (bannerData != other.bannerData) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes to 0, which matches equals, where two wrappers around null are equal.
        return bannerData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FrozenCoinTaskBannerModel(bannerData=$bannerData)"
    }
}
