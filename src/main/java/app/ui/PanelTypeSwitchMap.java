/*
 * Builds one table when the class loads, mapping each PanelType ordinal to a case number:
 * NOTICEBOARD gives 1, WALLPAPER gives 2, and any other constant gives 0.
 */
package app.ui;

public final class PanelTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PanelType;

    static {
        int[] iArr = new int[PanelType.values().length];
        try {
            iArr[PanelType.NOTICEBOARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PanelType.WALLPAPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PanelType = iArr;
    }
}
