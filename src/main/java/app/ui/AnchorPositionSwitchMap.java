/*
 * Builds a lookup table once, when the class loads, that maps each AnchorPosition ordinal to a
 * fixed case number from 1 to 12. Switches over AnchorPosition that use this table therefore do
 * not depend on the order in which the enum declares its constants.
 */
package app.ui;

// Maps AnchorPosition ordinals to switch case indices
public final class AnchorPositionSwitchMap {
    /**
     * Indexed by ordinal. A slot that still holds 0 matches none of the case numbers, so a switch
     * that uses this table falls through to its default branch.
     */
    public static final int[] $SwitchMap$app$ui$AnchorPosition;

    static {
        // Sized from values() at run time, so every ordinal of the enum as loaded has a slot,
        // including constants that get no entry below.
        int[] map = new int[AnchorPosition.values().length];
        // Each assignment has its own guard. If a named constant is absent from the enum at run
        // time, the NoSuchFieldError is swallowed and only that one entry is skipped.
        try {
            map[AnchorPosition.LEFT_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.LEFT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.LEFT_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.RIGHT_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.RIGHT_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.RIGHT_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.TOP_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.TOP_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.TOP_RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.BOTTOM_LEFT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.BOTTOM_CENTER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AnchorPosition.BOTTOM_RIGHT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AnchorPosition = map;
    }
}
