/*
 * Maps each EntranceVisibility ordinal to a case number for switch statements: HIDE to 1,
 * SHOW_ICON_ONLY to 2 and SHOW_FULL_ENTRANCE to 3; unmapped ordinals stay 0.
 */
package app.ui;

public final class EntranceVisibilitySwitchMap {
    // Maps EntranceVisibility ordinals to switch case indices
    public static final int[] $SwitchMap$app$ui$EntranceVisibility;

    static {
        int[] map = new int[EntranceVisibility.values().length];
        // NoSuchFieldError is caught per entry, so a missing constant leaves its slot at 0 instead
        // of failing class setup.
        try {
            map[EntranceVisibility.HIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EntranceVisibility.SHOW_ICON_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EntranceVisibility.SHOW_FULL_ENTRANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EntranceVisibility = map;
    }
}
