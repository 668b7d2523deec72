/*
 * Builds a table indexed by OperationResult ordinal in which ERROR gives 1, SUCCESS 2 and NONE 3,
 * and any other constant stays 0.
 */
package app.ui;

public final class OperationResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$OperationResult = new int[OperationResult.values().length];

    static {
        try { $SwitchMap$app$ui$OperationResult[OperationResult.ERROR.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$OperationResult[OperationResult.SUCCESS.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$OperationResult[OperationResult.NONE.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
