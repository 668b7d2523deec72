/*
 * Another identical PanelShowMode table, with SHOW as 1 and SHOW_WITH_ANIMATION as 2. Each entry
 * is guarded against a constant missing at runtime.
 */
package app.ui;

public final class PanelShowModeSwitchMapC {
    public static final int[] $SwitchMap$X$PanelShowMode;

    static {
        int[] iArr = new int[PanelShowMode.values().length];
        try {
            iArr[PanelShowMode.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PanelShowMode.SHOW_WITH_ANIMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$PanelShowMode = iArr;
    }
}
