/*
 * Builds, once at class initialization, an int table indexed by BannerEventType ordinal that holds
 * case numbers 1 to 4 for SHOW, CLICK, CLOSE and IMAGE_SHOW.
 */
package app.ui;

// Maps each BannerEventType constant to its case index for switch statements.
public final class BannerEventTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BannerEventType;

    static {
        // The table is sized by values().length, so every ordinal is a valid index; any constant
        // not assigned below keeps 0, which matches none of the case numbers.
        int[] table = new int[BannerEventType.values().length];
        // Each store is guarded on its own, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its own slot at 0 instead of failing class initialization.
        try {
            table[BannerEventType.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[BannerEventType.CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[BannerEventType.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[BannerEventType.IMAGE_SHOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BannerEventType = table;
    }
}
