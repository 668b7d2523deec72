/*
 * Builds a table indexed by CardType6 ordinal that maps five e-commerce and live card types to the
 * numbers 1 through 5. Every other ordinal keeps the array default of 0.
 */
package app.ui;

public final class EcCardTypeSwitchMap {
    public static final int[] $SwitchMap$X$CardType6;

    static {
        int[] iArr = new int[CardType6.values().length];
        // Each entry has its own try, so a constant missing from CardType6 at run time is skipped
        // and its slot stays 0, while the rest are still filled.
        try {
            iArr[CardType6.EC_LIVE_FEED_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardType6.EC_PREVIEW_CARD_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardType6.EC_LIVE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardType6.EC_AD_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CardType6.PROGRAMMED_LIVE_INFO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$CardType6 = iArr;
    }
}
