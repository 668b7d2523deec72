/*
 * Two wallet banner images for the KYC incentive background: one for left-to-right and one for
 * right-to-left layouts.
 */
package app.ui;

public final class KycIncentiveBanners {
    public static final WalletBannerImage kycIncentiveBg =
            new WalletBannerImage("recharge_banner_kyc_incentive_001_bg.png");
    public static final WalletBannerImage kycIncentiveBgRtl =
            new WalletBannerImage("recharge_banner_kyc_incentive_001_bg_rtl.png");
}
