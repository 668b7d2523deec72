/*
 * Maps GestureType ordinals to case numbers, CLICK to 1 and SLIDE to 2, leaving other constants 0.
 */
package app.ui;

// Switch table for GestureType
public final class GestureTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$GestureType;

    static {
        int[] table = new int[GestureType.values().length];
        // NoSuchFieldError for a constant missing at run time is caught, so that slot stays 0.
        try {
            table[GestureType.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[GestureType.SLIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GestureType = table;
    }
}
