/*
 * A single static list, built once during class initialization, that enumerates sixteen StyledItem
 * subclasses in fixed order.
 */
package app.ui;

import java.util.List;

/**
 * Item classes shown in the recharge list.
 */
public final class RechargeProviderRegistry {
    public static final List<Class<? extends StyledItem>> providerClasses;

    static {
        // The raw Class array escapes compile-time generic checks, so each entry must extend
        // StyledItem to match the declared element type.
        providerClasses = ListUtils16.listOf(new Class[]{
                WalletBalanceInfoData.class,
                FirstRechargeDescData.class,
                CoinDescriptionData.class,
                FooterModule.class,
                BannerModule.class,
                AgreementModule.class,
                CoinHeaderItem.class,
                WalletActivityBannerItemData.class,
                WebBannerGuideData.class,
                StrengthenWebBannerGuideData.class,
                PopupModule.class,
                RechargeDiamondItemData.class,
                PaymentChannelItem.class,
                ConfigModule.class,
                RechargeErrorItemData.class,
                RechargeLocalErrorItemData.class});
    }
}
