/*
 * Maps each PageType ordinal to a case number, 1 to 4 for FUNDRAISER, DONOR_LIST, EDIT and DONATE;
 * any other constant keeps 0.
 */
package app.ui;

// Ordinal lookup table used by switches over PageType.
public final class PageTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PageType;

    static {
        int[] table = new int[PageType.values().length];
        // Each entry catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead
        // of failing the static initializer.
        try {
            table[PageType.FUNDRAISER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PageType.DONOR_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PageType.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[PageType.DONATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageType = table;
    }
}
