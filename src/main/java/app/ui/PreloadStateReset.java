/*
 * Sets HierarchyBuilder.pendingCount to zero when IntValueHolderB reports a nonzero value; a zero
 * value leaves it unchanged.
 */
package app.ui;

public final class PreloadStateReset {

    public static final int DEFAULT_VALUE = 0;

    public static void reset() {
        int value = IntValueHolderB.getValue();
        if (value != 0) {
            HierarchyBuilder.pendingCount = 0;
        }
    }
}
