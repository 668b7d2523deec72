/*
 * Maps each SectionType ordinal to a case number: RECENT to 1, FAVORITE to 2, POPULAR to 3, and
 * all others to 0. A missing constant is caught and leaves its slot at 0.
 */
package app.ui;

public final class FavoriteTabSwitchMap {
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
