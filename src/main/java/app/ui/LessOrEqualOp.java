/*
 * Delegates with asc true and strict true, so equal operands, for example 4 and 4, yield TRUE.
 */
package app.ui;

public final class LessOrEqualOp implements TwoArgHandler {
    public static final LessOrEqualOp INSTANCE = new LessOrEqualOp();

    @Override
    public Object combine(ComparableOperand comparableOperand, ComparableOperand comparableOperand2) {
        return CompareOpEvaluator.compare(true, true, comparableOperand, comparableOperand2);
    }
}
