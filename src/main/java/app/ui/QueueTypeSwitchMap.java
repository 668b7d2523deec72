/*
 * Lookup table from QueueType ordinal to a fixed case number for switch statements. QUEUE maps to
 * 1, BACKGROUND to 2, IMMEDIATE to 3, and any other constant stays 0.
 */
package app.ui;

public final class QueueTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$QueueType;

    static {
        int[] ordinals = new int[QueueType.values().length];
        // Each lookup sits in its own try, so a missing constant leaves its slot 0 instead of
        // failing class setup.
        try {
            ordinals[QueueType.QUEUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[QueueType.BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[QueueType.IMMEDIATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$QueueType = ordinals;
    }
}
