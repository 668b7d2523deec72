/*
 * Lookup table mapping each PrefetchType ordinal to a switch case number: PREFETCH to 1,
 * PREFETCH_CACHE to 2, every other constant to 0.
 */
package app.ui;

public final class PrefetchTypeSwitchMap {
    public static final int[] $SwitchMap$X$PrefetchType;

    static {
        // Sized to the number of constants, so any ordinal is a valid index.
        int[] iArr = new int[PrefetchType.values().length];
        // constants missing at runtime are skipped
        try {
            iArr[PrefetchType.PREFETCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrefetchType.PREFETCH_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$PrefetchType = iArr;
    }
}
