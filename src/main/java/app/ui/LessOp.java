/*
 * Delegates with asc true and strict false, so equal operands yield FALSE.
 */
package app.ui;

public final class LessOp implements TwoArgHandler {
    public static final LessOp INSTANCE = new LessOp();

    @Override
    public Object combine(ComparableOperand comparableOperand, ComparableOperand comparableOperand2) {
        return CompareOpEvaluator.compare(true, false, comparableOperand, comparableOperand2);
    }
}
