/*
 * Logical AND step for a stack-based expression evaluator: it pops two Boolean operands off the
 * shared execution stack and pushes their conjunction back.
 */
package app.ui;

import java.util.Map;

public final class AndOperator implements ExpressStep {
    @Override
    public final void apply(ExecutionStack stack, Map<String, ? extends Object> contextVars) {
        // Right is on top, so it is popped first; both are always popped, so there is no
        // short-circuit.
        boolean rightValue = popBoolean(stack);
        boolean leftValue = popBoolean(stack);
        Boolean result = Boolean.valueOf(leftValue && rightValue);
        stack.values.push(result);
    }

    /**
     * An empty stack or a non-Boolean value, null included, throws ExpressionException.
     */
    public static final boolean popBoolean(ExecutionStack stack) {
        boolean isEmpty = stack.values.isEmpty();
        if (isEmpty) {
            throw new ExpressionException("express execute failed, and operation value is null", null);
        }
        Object value = stack.values.pop();
        boolean isBoolean = value instanceof Boolean;
        if (!isBoolean) {
            throw new ExpressionException("express execute failed, and operation value is " + value, null);
        }
        return ((Boolean) value).booleanValue();
    }
}
