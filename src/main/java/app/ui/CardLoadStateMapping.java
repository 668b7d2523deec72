/*
 * Builds a table from each CardLoadState ordinal to a switch case number, SCROLL_TO_OPEN 1 and
 * LOADING 2; every other slot, or one whose constant is missing at runtime, stays 0.
 */
package app.ui;

public final class CardLoadStateMapping {
    public static final int[] $SwitchMap$app$ui$CardLoadState;

    static {
        int[] ordinals = new int[CardLoadState.values().length];
        try {
            ordinals[CardLoadState.SCROLL_TO_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardLoadState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CardLoadState = ordinals;
    }
}
