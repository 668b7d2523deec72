/*
 * Static lookup table from a PurchaseState ordinal to a case number, so code can switch on
 * purchase state.
 */
package app.ui;

// Ordinal-to-case table used by switches over PurchaseState.
public final class PurchaseStateMapping2 {
    /**
     * PURCHASED gives 1, PENDING gives 2, and every other ordinal stays 0.
     */
    public static final int[] $SwitchMap$app$ui$PurchaseState;

    static {
        // Sized to the enum's live constant count, so any ordinal is in range.
        int[] mapping = new int[PurchaseState.values().length];
        try {
            // A constant missing at runtime is skipped by catching NoSuchFieldError, which leaves
            // its slot at 0; for example, if PENDING has ordinal 1, then mapping[1] becomes 2.
            mapping[PurchaseState.PURCHASED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseState.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PurchaseState = mapping;
    }
}
