/*
 * Lookup table indexed by GuideBubbleType ordinal in which ENIGMA_EXPIRING reads 1, ENIGMA_EXPIRED
 * reads 2, ENIGMA_PRIVILEGE_GUIDE reads 3 and all other constants read 0.
 */
package app.ui;

public final class EnigmaGuideOrdinals {
    // Maps GuideBubbleType ordinals to switch case indexes
    public static final int[] $SwitchMap$app$ui$GuideBubbleType;

    static {
        int[] ordinals = new int[GuideBubbleType.values().length];
        // Each entry has its own try, so a constant missing at run time skips only its own slot.
        try {
            ordinals[GuideBubbleType.ENIGMA_EXPIRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.ENIGMA_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.ENIGMA_PRIVILEGE_GUIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideBubbleType = ordinals;
    }
}
