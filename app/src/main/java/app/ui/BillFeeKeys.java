/*
 * Turns numeric bill item types into fee key strings with a fixed switch. Only types 1 to 10, 16
 * to 18 and 21 have keys.
 */
package app.ui;

// Maps a bill item type to its fee key; unknown types map to an empty string.
public final class BillFeeKeys {
    /**
     * No case exists for 0, so getFeeKey(DEFAULT_TYPE) returns the empty string.
     */
    public static final int DEFAULT_TYPE = 0;

    public static String getFeeKey(int itemType) {
        switch (itemType) {
            case 1:
                return "sub_total";
            case 2:
                return "tax";
            case 3:
                return "shipping_fee";
            case 4:
                return "coupon";
            case 5:
                return "payment_discount";
            case 6:
                return "seller_coupon";
            case 7:
                return "total_discount";
            case 8:
                return "shipping_fee_platform_coupon";
            case 9:
                return "drop_off_fee";
            case 10:
                return "small_order_fee";
            case 16:
                return "shipping_real_fee";
            case 17:
                return "shipping_original_fee";
            case 18:
                return "shipping_fee_discount";
            case 21:
                return "payment_promotion_discount";
            // Gap types such as 11 to 15, 19 and 20, and any negative value, end up here.
            default:
                return "";
        }
    }
}
