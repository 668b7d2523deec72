/*
 * Singleton that supplies its EventLogger29 base with the fixed card type string for the GPS
 * shaped card.
 */
package app.ui;

public final class FypGpsShapedCardType extends EventLogger29 {
    public static final FypGpsShapedCardType INSTANCE;

    @Override
    public final String getCardType() {
        String str = CARD_TYPE;
        return str;
    }

    public static final String CARD_TYPE = "fyp_gps_shaped_card";

    static {
        INSTANCE = new FypGpsShapedCardType();
    }
}
