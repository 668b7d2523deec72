/*
 * Maps each EventDeliveryMode constant to a small case number so a switch can branch on the mode.
 */
package app.ui;

public final class EventTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$EventDeliveryMode;

    static {
        // Array indexes are ordinals; ALL_EVENT maps to 1 and OMIT_ON_DESTROY to 2, and any other
        // constant stays 0.
        int[] is = new int[EventDeliveryMode.values().length];
        try {
            is[EventDeliveryMode.ALL_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EventDeliveryMode.OMIT_ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EventDeliveryMode = is;
    }
}
