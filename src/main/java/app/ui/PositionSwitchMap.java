/*
 * TOP maps to 1, BOTTOM to 2 and NONE to 3; the array is sized by ItemPosition.values(), so
 * unlisted ordinals read 0. Each assignment is guarded separately against a constant absent at run
 * time.
 */
package app.ui;

// Maps ItemPosition ordinals to switch case indices.
public final class PositionSwitchMap {
    public static final int[] $SwitchMap$app$ui$ItemPosition;

    static {
        int[] ordinals = new int[ItemPosition.values().length];
        try {
            ordinals[ItemPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ItemPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ItemPosition.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ItemPosition = ordinals;
    }
}
