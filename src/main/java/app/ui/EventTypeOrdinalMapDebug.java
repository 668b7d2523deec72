/*
 * Only DEBUG_META_UPDATE gets case 1; every other ordinal stays 0, which matches no case and so
 * takes the switch default.
 */
package app.ui;

// Ordinal lookup table for switches over H5EventType.
public final class EventTypeOrdinalMapDebug {
    public static final int[] $SwitchMap$app$ui$H5EventType;

    static {
        int[] ordinals = new int[H5EventType.values().length];
        // If the constant no longer exists, the catch lets the table build anyway with that slot
        // left at 0.
        try {
            ordinals[H5EventType.DEBUG_META_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$H5EventType = ordinals;
    }
}
