/*
 * Builds a table from each CardType ordinal to a case number: 1 for LARGE_CARD, 2 for SMALL_CARD
 * and 3 for BENEFIT_IMPACT_CARD; all other slots stay 0.
 */
package app.ui;

// Ordinal lookup table used when switching over CardType.
public final class CardType5 {
    public static final int[] $SwitchMap$app$ui$CardType;

    static {
        int[] is = new int[CardType.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            is[CardType.LARGE_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.SMALL_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.BENEFIT_IMPACT_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CardType = is;
    }
}
