/*
 * Table from Result2 ordinals to switch case numbers. Only SUCCESS maps to 1, and every other
 * ordinal stays 0.
 */
package app.ui;

public final class ResultSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$Result2;

    static {
        int[] mapping = new int[Result2.values().length];
        try {
            mapping[Result2.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // ignored when the constant is missing
        }
        $SwitchMap$app$ui$Result2 = mapping;
    }
}
