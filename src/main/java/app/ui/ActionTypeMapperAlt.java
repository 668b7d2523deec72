/*
 * Fills a table indexed by LoadType7 ordinal with case numbers: REFRESH gives 1, LOAD_MORE gives
 * 2, and any other constant keeps the default 0.
 */
package app.ui;

/**
 * Maps LoadType7 constants to switch indices.
 */
public final class ActionTypeMapperAlt {
    public static final int[] $SwitchMap$app$ui$LoadType7;

    static {
        int[] ordinals = new int[LoadType7.values().length];
        try {
            ordinals[LoadType7.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType7.LOAD_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadType7 = ordinals;
    }
}
