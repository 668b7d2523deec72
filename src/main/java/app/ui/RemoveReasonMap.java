/*
 * Builds a table once, when the class loads, that maps RemoveReason ordinals to case numbers: 1
 * for SELF_REMOVE, 2 for PRIVACY, 3 for VISIBILITY and 4 for EXCEED_SIZE.
 */
package app.ui;

// Maps RemoveReason ordinals to switch case indexes.
public final class RemoveReasonMap {
    public static final int[] $SwitchMap$app$ui$RemoveReason;

    static {
        // Any ordinal not assigned below keeps 0.
        int[] iArr = new int[RemoveReason.values().length];
        try {
            iArr[RemoveReason.SELF_REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RemoveReason.PRIVACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RemoveReason.VISIBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RemoveReason.EXCEED_SIZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RemoveReason = iArr;
    }
}
