/*
 * Builds a lookup table from RenderMode2 ordinals to switch case numbers. Only RENDER_FIT maps to
 * 1, and every other mode stays at 0, so it matches no case.
 */
package app.ui;

public final /* synthetic */ class RenderModeSwitchMap5 {
    public static final /* synthetic */ int[] $SwitchMap$X$RenderMode2;

    static {
        int[] r2 = new int[RenderMode2.values().length];
        try {
            r2[RenderMode2.RENDER_FIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$RenderMode2 = r2;
    }
}
