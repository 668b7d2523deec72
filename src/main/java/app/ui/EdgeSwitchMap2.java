/*
 * Lookup table from each Edge constant's ordinal to a case number from 1 to 6, in the order LEFT,
 * TOP, RIGHT, BOTTOM, START, END, for a switch over Edge. Each assignment catches
 * NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * initialisation.
 */
package app.ui;

public final class EdgeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$Edge = new int[Edge.values().length];

    static {
        try {
            $SwitchMap$app$ui$Edge[Edge.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Edge[Edge.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Edge[Edge.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Edge[Edge.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Edge[Edge.START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Edge[Edge.END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
