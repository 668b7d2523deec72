/*
 * Maps SearchListItemState ordinals to case numbers: SUCCESS to 1, EMPTY to 2 and NETWORK_ERROR to
 * 3, with every other state left at 0.
 */
package app.ui;

public final class LoadStateSwitchMap11 {
    public static final int[] $SwitchMap$app$ui$SearchListItemState;

    static {
        int[] ordinals = new int[SearchListItemState.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 and the
        // remaining entries are still filled.
        try {
            ordinals[SearchListItemState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchListItemState.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchListItemState.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchListItemState = ordinals;
    }
}
