/*
 * Table from OperationState ordinal to switch label: only OPERATION_STATE_INITIAL_STATUS gets 1,
 * and all other entries stay 0.
 */
package app.ui;

public final class InitialStatusSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$OperationState;

    // Maps enum ordinals to switch case labels
    static {
        int[] map = new int[OperationState.values().length];
        try {
            map[OperationState.OPERATION_STATE_INITIAL_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$OperationState = map;
    }
}
