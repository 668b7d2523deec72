/*
 * Maps the ordinal of each AnchorHandle constant to a fixed case number from 1 to 9. A switch over
 * the enum can then branch on these stable integers, so it does not depend on the ordinals
 * themselves.
 */
package app.ui;

public final class AnchorSwitchMap3 {
    /**
     * Indexed by ordinal. Any slot left at 0, for a constant not listed below, matches none of the
     * numbered cases.
     */
    public static final int[] $SwitchMap$app$ui$AnchorHandle = new int[AnchorHandle.values().length];

    static {
        // Each assignment has its own try block, so a constant missing at run time throws
        // NoSuchFieldError, leaves only its own slot at 0 and lets the rest still be filled.
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, a switch that reads the CENTER slot takes case 9.
            $SwitchMap$app$ui$AnchorHandle[AnchorHandle.CENTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
