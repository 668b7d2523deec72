/*
 * Builds a table from EventType8 ordinals to switch indices: ACTION gives 1, EVENT gives 2, and
 * any other constant gives 0.
 */
package app.ui;

/* Maps EventType8 constants to switch case indices. */
public final class EventTypeOrdinalMapAlt {
    public static final int[] $SwitchMap$app$ui$EventType8;

    static {
        int[] ordinals = new int[EventType8.values().length];
        // A NoSuchFieldError is caught, so a constant that is not present leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[EventType8.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EventType8.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EventType8 = ordinals;
    }
}
