/*
 * Maps LayoutMode2 ordinals to switch case numbers (MULTI_VIDEO to 1, SINGLE_VIDEO to 2); every
 * other ordinal stays 0.
 */
package app.ui;

public final class LayoutModeSwitchMap6 {
    public static final int[] $SwitchMap$app$ui$LayoutMode2;

    static {
        int[] ordinals = new int[LayoutMode2.values().length];
        // A missing constant leaves its entry 0 instead of failing class initialization.
        try {
            ordinals[LayoutMode2.MULTI_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[LayoutMode2.SINGLE_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$LayoutMode2 = ordinals;
    }
}
