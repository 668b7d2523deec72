/*
 * Builds a lookup from PageState12 ordinals to switch case numbers: SHOWING maps to 1, IDLED to 2
 * and HIDDEN to 3, and any other constant stays 0.
 */
package app.ui;

public final class PanelStateMapping2 {
    public static final int[] $SwitchMap$X$PageState12;

    static {
        int[] mapping = new int[PageState12.values().length];
        // Each assignment is guarded on its own, so a constant absent at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            mapping[PageState12.SHOWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PageState12.IDLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PageState12.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$PageState12 = mapping;
    }
}
