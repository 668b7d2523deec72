/*
 * Lookup table from OrderCreateStatus ordinals to switch case numbers: ORDER_HAVE_CREATED maps to
 * 1, every other constant to 0.
 */
package app.ui;

public final class CreatedStatusSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$OrderCreateStatus;

    static {
        int[] map = new int[OrderCreateStatus.values().length];
        try {
            map[OrderCreateStatus.ORDER_HAVE_CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$OrderCreateStatus = map;
    }
}
