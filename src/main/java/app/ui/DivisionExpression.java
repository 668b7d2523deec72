/*
 * Evaluates a division node by dividing the left child's numeric result by the right child's,
 * returning null when either result is null. Both results must be Numbers. The operand pair picks
 * a Java division whose type follows numeric widening, and the boxed quotient is returned.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class DivisionExpression extends Expression {
    public DivisionExpression() {
        super(OperatorType.DIVISION);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> moduleMap) {
        Object leftResult = left.evaluate(moduleMap);
        // Right is not evaluated when left is null.
        if (leftResult == null) {
            return null;
        }
        Object rightResult = right.evaluate(moduleMap);
        if (rightResult == null) {
            return null;
        }
        // No String handling here, so a String or any non-Number result fails these casts with
        // ClassCastException.
        Number leftNumber = (Number) leftResult;
        Number rightNumber = (Number) rightResult;
        // Byte and Short widen to int like Integer. A pair of int-sized or long values divides as
        // integers, truncating toward zero: Integer 7 over Integer 2 returns 3, and Integer -7
        // over Long 2 returns Long -3.
        if ((leftNumber instanceof Integer) || (leftNumber instanceof Short) || (leftNumber instanceof Byte)) {
            int leftVal = leftNumber.intValue();
            if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                // Integer division by zero throws ArithmeticException, and Integer.MIN_VALUE over
                // -1 wraps back to Integer.MIN_VALUE.
                return leftVal / rightNumber.intValue();
            } else if (rightNumber instanceof Long) {
                return leftVal / rightNumber.longValue();
            } else if (rightNumber instanceof Float) {
                // Once either side is Float or Double the division is floating point: Integer 7
                // over Float 2 returns 3.5f, and a zero divisor yields Infinity or NaN instead of
                // throwing.
                return leftVal / rightNumber.floatValue();
            } else if (rightNumber instanceof Double) {
                return leftVal / rightNumber.doubleValue();
            } else {
                throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
            }
        } else if (leftNumber instanceof Long) {
            long leftVal = leftNumber.longValue();
            if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                return leftVal / rightNumber.intValue();
            } else if (rightNumber instanceof Long) {
                return leftVal / rightNumber.longValue();
            } else if (rightNumber instanceof Float) {
                return leftVal / rightNumber.floatValue();
            } else if (rightNumber instanceof Double) {
                return leftVal / rightNumber.doubleValue();
            } else {
                throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
            }
        } else if (leftNumber instanceof Float) {
            float leftVal = leftNumber.floatValue();
            if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                return leftVal / rightNumber.intValue();
            } else if (rightNumber instanceof Long) {
                return leftVal / rightNumber.longValue();
            } else if (rightNumber instanceof Float) {
                return leftVal / rightNumber.floatValue();
            } else if (rightNumber instanceof Double) {
                return leftVal / rightNumber.doubleValue();
            } else {
                throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
            }
        } else if (leftNumber instanceof Double) {
            double leftVal = leftNumber.doubleValue();
            if ((rightNumber instanceof Integer) || (rightNumber instanceof Short) || (rightNumber instanceof Byte)) {
                return leftVal / rightNumber.intValue();
            } else if (rightNumber instanceof Long) {
                return leftVal / rightNumber.longValue();
            } else if (rightNumber instanceof Float) {
                return leftVal / rightNumber.floatValue();
            } else if (rightNumber instanceof Double) {
                return leftVal / rightNumber.doubleValue();
            } else {
                throw new UnsupportedOperationException(rightNumber.getClass().getName() + "This type of addition operation is not supported");
            }
        } else {
            // Number types outside the six handled boxes, such as BigInteger, end here.
            throw new UnsupportedOperationException(leftNumber.getClass().getName() + "This type of addition operation is not supported");
        }
    }
}
