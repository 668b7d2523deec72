/*
 * Maps Edge ordinals to numbers, TOP to 1 and BOTTOM to 2, and every other Edge slot stays 0. Each
 * write is guarded against NoSuchFieldError.
 */
package app.ui;

public final class EdgeSwitchMap {
    public static final int[] $SwitchMap$app$ui$Edge = new int[Edge.values().length];

    static {
        try {
            $SwitchMap$app$ui$Edge[Edge.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$Edge[Edge.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
