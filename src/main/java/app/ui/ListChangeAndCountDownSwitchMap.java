/*
 * Builds two independent tables indexed by enum ordinal. In the ListChange table, REMOVE gives 1,
 * ADD 2 and MOVE 3. In the CountDownRunningState table, the three listed running states give 1, 2
 * and 3 in that order. Any unlisted constant stays 0 in either table.
 */
package app.ui;

public final class ListChangeAndCountDownSwitchMap {
    public static final int[] $SwitchMap$app$ui$ListChange;
    public static final int[] $SwitchMap$app$ui$CountDownRunningState;

    static {
        // Each table is filled in a local array first and only then assigned to its final field,
        // because a static final field can be assigned just once.
        int[] listChangeMap = new int[ListChange.values().length];
        try { listChangeMap[ListChange.REMOVE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { listChangeMap[ListChange.ADD.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { listChangeMap[ListChange.MOVE.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ListChange = listChangeMap;
        // The second table is sized by its own enum's values().length, so it does not depend on
        // the size of the first.
        int[] runningStateMap = new int[CountDownRunningState.values().length];
        try { runningStateMap[CountDownRunningState.RUNNING_STATE_WITH_COUNT_DOWN_ANIAMTION.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { runningStateMap[CountDownRunningState.RUNNING_STATE_WITHOUT_COUNT_DOWN.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { runningStateMap[CountDownRunningState.RUNNING_STATE_SHOW_TIME.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$CountDownRunningState = runningStateMap;
    }
}
