/*
 * Builds an ordinal-indexed table of case numbers, with NORMAL at 1 and DESTRUCTIVE at 2. A caught
 * NoSuchFieldError leaves that slot at 0 instead of failing class setup.
 */
package app.ui;

public final class ButtonStyleSwitchMapTwo {
    public static final int[] $SwitchMap$app$ui$ButtonStyle;

    static {
        int[] iArr = new int[ButtonStyle.values().length];
        try {
            iArr[ButtonStyle.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ButtonStyle.DESTRUCTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ButtonStyle = iArr;
    }
}
