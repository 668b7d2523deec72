/*
 * Builds tables from an enum ordinal to a case number starting at 1: CLICK, PRESS and COUNT_DOWN
 * map to 1 to 3, SUCCESS and FAILED to 1 and 2, and any other constant stays 0. If PRESS had
 * ordinal 0, triggerOrdinals[0] would hold 2.
 */
package app.ui;

public final class EnumSwitchMaps15 {
    public static final int[] $SwitchMap$app$ui$TriggerType;
    public static final int[] $SwitchMap$app$ui$ResultState;

    static {
        int[] triggerOrdinals = new int[TriggerType.values().length];
        // A NoSuchFieldError for a missing constant skips only that entry, so class initialization
        // still completes.
        try {
            triggerOrdinals[TriggerType.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            triggerOrdinals[TriggerType.PRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            triggerOrdinals[TriggerType.COUNT_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TriggerType = triggerOrdinals;
        int[] resultOrdinals = new int[ResultState.values().length];
        try {
            resultOrdinals[ResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultOrdinals[ResultState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ResultState = resultOrdinals;
    }
}
