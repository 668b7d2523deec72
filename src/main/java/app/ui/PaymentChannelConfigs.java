/*
 * Built once when the class loads, these presets are read through the static fields instead of
 * being constructed per call.
 */
package app.ui;

/**
 * Cashier configuration presets for three payment channels.
 */
public final class PaymentChannelConfigs {

    public static final CashierConfiguration TTLS_CHANNEL;
    public static final CashierConfiguration AUTO_REPAYMENT_CHANNEL;
    public static final CashierConfiguration GIFT_CARD_CHANNEL;

    static {
        TTLS_CHANNEL = new CashierConfiguration(
                "TTLS",
                "pipo_ttls",
                PaymentInfoType.CASHIER_PAYMENT_INFO,
                PayinScene.PAYIN_CASHIER,
                "ttls",
                false,
                ChannelType.TTLS,
                false,
                false);
        // The only preset using PRODUCT_CODE and PAYIN_NATIVE_CASHIER, and the only one whose
        // sixth argument is true.
        AUTO_REPAYMENT_CHANNEL = new CashierConfiguration(
                "AutoRepayment",
                "bnpl_agreement",
                PaymentInfoType.PRODUCT_CODE,
                PayinScene.PAYIN_NATIVE_CASHIER,
                "bnpl_agreement",
                true,
                ChannelType.AUTO_REPAYMENT,
                false,
                false);
        // Shares the TTLS preset's payment info type, scene and ChannelType.TTLS, and differs from
        // it only in its identifiers and in the last two flags, which are true.
        GIFT_CARD_CHANNEL = new CashierConfiguration(
                "GiftCard",
                "gift_card",
                PaymentInfoType.CASHIER_PAYMENT_INFO,
                PayinScene.PAYIN_CASHIER,
                "gift_card",
                false,
                ChannelType.TTLS,
                true,
                true);
    }
}
