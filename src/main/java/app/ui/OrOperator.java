/*
 * Logical OR step for the stack evaluator: it pops two Boolean operands and pushes their
 * disjunction.
 */
package app.ui;

import java.util.Map;

public final class OrOperator implements ExpressStep {
    @Override
    public final void apply(ExecutionStack stack, Map<String, ? extends Object> contextVars) {
        // Right is on top, so it is popped first; both are always popped, so no short-circuit
        // happens.
        boolean rightValue = popBoolean(stack);
        boolean leftValue = popBoolean(stack);
        boolean result = leftValue || rightValue;
        stack.values.push(Boolean.valueOf(result));
    }

    /**
     * An empty stack or a non-Boolean value, null included, throws ExpressionException.
     */
    public static final boolean popBoolean(ExecutionStack stack) {
        boolean isEmpty = stack.values.isEmpty();
        if (isEmpty) {
            throw new ExpressionException("express execute failed, or operation value is null", null);
        }
        Object value = stack.values.pop();
        boolean isBoolean = value instanceof Boolean;
        if (!isBoolean) {
            throw new ExpressionException("express execute failed, or operation value is " + value, null);
        }
        return ((Boolean) value).booleanValue();
    }
}
