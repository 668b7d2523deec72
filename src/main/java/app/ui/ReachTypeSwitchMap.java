/*
 * Maps each ReachType ordinal to a case number for switch statements: four constants get cases 1
 * to 4, and any other constant stays 0.
 */
package app.ui;

/**
 * Ordinal lookup table used by switch statements over {@link ReachType}.
 */
public final class ReachTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ReachType;

    static {
        // Sizing the array by values().length lets every ordinal index it without a bounds error.
        int[] map = new int[ReachType.values().length];
        // Each entry has its own guard, so a constant that is absent at run time only skips its
        // own slot and the rest are still filled.
        try {
            map[ReachType.REACH_TYPE_INLINE_MSG_REMINDER_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ReachType.REACH_TYPE_GROUP_INLINE_MSG_REMINDER_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ReachType.REACH_TYPE_INLINE_MSG_BOTH_LIKE_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ReachType.REACH_TYPE_GROUP_INLINE_MSG_BOTH_LIKE_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ReachType = map;
    }
}
