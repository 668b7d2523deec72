/*
 * Remainder step for the stack evaluator: it pops two integer operands and pushes the first modulo
 * the second as a Long.
 */
package app.ui;

import java.util.Deque;
import java.util.Map;

public final class ModOperator implements ExpressStep {
    @Override
    public final void apply(ExecutionStack execStack, Map<String, ? extends Object> context) {
        // The divisor is on top, so it is popped first: for 7 % 3 the stack holds 7 then 3, and
        // the result is 1. A zero divisor throws ArithmeticException, and Java keeps the
        // dividend's sign, so -7 % 3 gives -1.
        long valB = popLong(execStack);
        long valA = popLong(execStack);
        Deque deque = execStack.values;
        long valResult = valA % valB;
        Long res = Long.valueOf(valResult);
        deque.push(res);
    }

    public static long popLong(ExecutionStack stack) {
        boolean isEmpty = stack.values.isEmpty();
        if (isEmpty) {
            throw new ExpressionException("express execute failed, or operation value is null", null);
        }
        Object value = stack.values.pop();
        // Integer and Long are widened to long; null and every other type throws
        // ExpressionException unless the value is the special string.
        if (!(value instanceof Integer)) {
            if (!(value instanceof Long)) {
                // "epi_unknown" counts as 1
                Boolean isUnknown = null;
                if (value != null) {
                    isUnknown = Boolean.valueOf(value.equals("epi_unknown"));
                }
                if (LiveUtilsKt.isTrue(isUnknown)) {
                    return 1L;
                }
                throw new ExpressionException("express execute failed, or operation value is " + value, null);
            }
            return ((Number) value).longValue();
        }
        return ((Number) value).longValue();
    }
}
