/*
 * Maps PreloadPriority ordinals to cases: NORMAL is 1, NECESSARY is 2, and any other priority
 * keeps 0, so a switch falls to its default.
 */
package app.ui;

public final class PreloadPrioritySwitchMap {
    public static final int[] $SwitchMap$app$ui$PreloadPriority;

    static {
        int[] map = new int[PreloadPriority.values().length];
        try {
            map[PreloadPriority.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreloadPriority.NECESSARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PreloadPriority = map;
    }
}
