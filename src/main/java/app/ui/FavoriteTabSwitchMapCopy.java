/*
 * Holds the same table as FavoriteTabSwitchMap, built on its own: RECENT maps to 1, FAVORITE to 2,
 * POPULAR to 3, and every other ordinal to 0. Missing constants leave their slot at 0.
 */
package app.ui;

public final class FavoriteTabSwitchMapCopy {
    public static final int[] $SwitchMap$X$SectionType;

    static {
        int[] ordinals = new int[SectionType.values().length];
        try {
            ordinals[SectionType.RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SectionType.FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SectionType.POPULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$SectionType = ordinals;
    }
}
