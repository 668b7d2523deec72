/*
 * Delegates to CompareOpEvaluator with asc and strict both false, so equal operands yield FALSE.
 */
package app.ui;

public final class GreaterOp implements TwoArgHandler {
    public static final GreaterOp INSTANCE = new GreaterOp();

    @Override
    public Object combine(ComparableOperand comparableOperand, ComparableOperand comparableOperand2) {
        return CompareOpEvaluator.compare(false, false, comparableOperand, comparableOperand2);
    }
}
