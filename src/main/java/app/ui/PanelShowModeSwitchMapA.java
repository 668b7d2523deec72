/*
 * Maps PanelShowMode ordinals to branch numbers: SHOW is 1, SHOW_WITH_ANIMATION is 2, and any
 * other mode stays 0.
 */
package app.ui;

public final class PanelShowModeSwitchMapA {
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
