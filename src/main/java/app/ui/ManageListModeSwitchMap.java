/*
 * Builds a table once, at class load, mapping each ManageListMode ordinal to a case number from 1
 * to 3 for switch statements.
 */
package app.ui;

/**
 * Maps {@link ManageListMode} ordinals to switch case indices.
 */
public final class ManageListModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ManageListMode;

    static {
        int[] ordinals = new int[ManageListMode.values().length];
        // Each assignment is guarded separately, so a constant missing from ManageListMode at run
        // time leaves its slot at 0 instead of failing class initialization.
        try {
            ordinals[ManageListMode.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ManageListMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ManageListMode.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ManageListMode = ordinals;
    }
}
