/*
 * Builds the same LinkMode lookup table as LinkModeSwitchMapHolder, DEFAULT_MODE 1 through
 * LINK_MANAGEMENT_PANEL 6, filled once at class load.
 */
package app.ui;

public final class LinkModeSwitchMapHolderCopy {

    // Maps each LinkMode ordinal to its switch case index.
    public static final int[] $SwitchMap$app$ui$LinkMode;

    static {
        // Unlisted constants keep the array's default of 0.
        int[] switchMap = new int[LinkMode.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so only that
        // slot stays 0.
        try {
            switchMap[LinkMode.DEFAULT_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[LinkMode.OPEN_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[LinkMode.MANUAL_SETTING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[LinkMode.CLOSE_MODE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[LinkMode.CLOSE_PERMISSION_FROM_VIEWERS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[LinkMode.LINK_MANAGEMENT_PANEL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$LinkMode = switchMap;
    }
}
