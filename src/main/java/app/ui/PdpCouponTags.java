/*
 * Gives the promotion card type a fixed content name; a null or any other card type gets an empty
 * string.
 */
package app.ui;

public final class PdpCouponTags {
    public static final PdpCouponTags INSTANCE = new PdpCouponTags();

    public static String getCouponContentName(Integer cardType) {
        String str;
        if (cardType != null && cardType.intValue() == PdpCardType.CARD_PROMOTION.getValue()) {
            str = "PdpCouponPromotion_content";
        } else {
            str = "";
        }
        return str;
    }
}
