/*
 * Delegates with asc false and strict true; strict makes equal operands, for example 4 against 4,
 * yield TRUE.
 */
package app.ui;

public final class GreaterOrEqualOp implements TwoArgHandler {
    public static final GreaterOrEqualOp INSTANCE = new GreaterOrEqualOp();

    @Override
    public Object combine(ComparableOperand comparableOperand, ComparableOperand comparableOperand2) {
        return CompareOpEvaluator.compare(false, true, comparableOperand, comparableOperand2);
    }
}
